package usagemodel;

/**
 * An opt-in campaign as listed by the usage service: its name and id.
 */
public final class Campaign {
    public String name = "";
    public String id = "";
}
