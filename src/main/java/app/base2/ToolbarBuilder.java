package app.base2;

/**
 * The toolbar frame under the name Java callers use (ToolbarBuilder.ToolbarConfig and the rest
 * are ToolbarViews' own members); Kotlin callers import ToolbarViews as ToolbarBuilder.
 */
public class ToolbarBuilder extends ToolbarViews {
}
