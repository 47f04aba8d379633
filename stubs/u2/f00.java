package u2;

/**
 * Stand-in for the mobile ads SDK's mediation adapter creator; it creates none.
 */
public final class f00 {
}
