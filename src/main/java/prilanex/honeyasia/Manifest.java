/*
 * Holds the app's custom permission name as a nested string constant.
 */
package prilanex.honeyasia;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "prilanex.honeyasia.permission.C2D_MESSAGE";
  }
}
