/*
 * Four distinct instances of a class with no fields of its own, so they can be told apart only by
 * reference.
 */
package app.ui.state;

public final class StatusGroup extends StatusGroupBase {

    public static final StatusGroup Mode1 = new StatusGroup();

    public static final StatusGroup Mode2 = new StatusGroup();

    public static final StatusGroup Mode3 = new StatusGroup();

    public static final StatusGroup Mode4 = new StatusGroup();
}
