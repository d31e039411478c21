// Stand-in for Brigadier's StringReader: reads one typed argument.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public boolean canRead() {
        return cursor < string.length();
    }

    private String readWhile(String allowed) {
        int start = cursor;
        while (canRead() && (Character.isLetterOrDigit(string.charAt(cursor)) || allowed.indexOf(string.charAt(cursor)) >= 0)) {
            cursor++;
        }
        return string.substring(start, cursor);
    }

    public String readUnquotedString() {
        return readWhile("_-.+");
    }

    public float readFloat() throws CommandSyntaxException {
        // Letters pass too, so 1e3 or NaN parse here; Brigadier's reader takes only digits, '.'
        // and '-'.
        String number = readWhile("-.");
        if (number.isEmpty()) throw new CommandSyntaxException("Expected float");
        try {
            return Float.parseFloat(number);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Invalid float '" + number + "'");
        }
    }
}
