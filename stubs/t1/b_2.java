package t1;

/**
 * Stand-in for the mobile ads SDK's initialization listener: told when initialization ends.
 */
public interface b_2 {
    void a();
}
