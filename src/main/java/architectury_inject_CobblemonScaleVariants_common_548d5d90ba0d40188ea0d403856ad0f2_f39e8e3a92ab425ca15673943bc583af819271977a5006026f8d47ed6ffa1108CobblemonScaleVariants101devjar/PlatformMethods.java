/*
 * getCurrentTarget returns the constant string fabric on every call, with no lookup of runtime
 * state, so the result never varies.
 */
package architectury_inject_CobblemonScaleVariants_common_548d5d90ba0d40188ea0d403856ad0f2_f39e8e3a92ab425ca15673943bc583af819271977a5006026f8d47ed6ffa1108CobblemonScaleVariants101devjar;

/**
 * Reports the loader this build targets.
 */
public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
