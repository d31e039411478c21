// Stand-in for Minecraft's class_3300 (ResourceManager) over data packs that are folders.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Stream;

public class class_3300 {
    private final List<Path> packs;

    public class_3300(List<Path> packs) {
        this.packs = packs;
    }

    /**
     * Every file data/<namespace>/<startingPath>/... in the packs whose id passes the predicate,
     * keyed by namespace and path from startingPath on; a later pack replaces an earlier one.
     */
    public Map<class_2960, Path> method_14488(String startingPath, Predicate<class_2960> predicate) {
        Map<class_2960, Path> found = new TreeMap<>(Comparator.comparing(class_2960::toString));
        for (Path pack : packs) {
            Path data = pack.resolve("data");
            if (!Files.isDirectory(data)) continue;
            try (Stream<Path> namespaces = Files.list(data)) {
                for (Path namespace : namespaces.toList()) {
                    Path root = namespace.resolve(startingPath);
                    if (!Files.isDirectory(root)) continue;
                    try (Stream<Path> files = Files.walk(root)) {
                        files.filter(Files::isRegularFile).forEach(file -> {
                            String path = namespace.relativize(file).toString().replace('\\', '/');
                            class_2960 id = class_2960.method_60655(namespace.getFileName().toString(), path);
                            if (predicate.test(id)) found.put(id, file);
                        });
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return found;
    }
}
