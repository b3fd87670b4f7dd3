/*
 * Callback interface passing two boolean flags together to onFlagsChanged.
 */
package app.demandresponse;

public interface ToggleCallback {
	void onFlagsChanged(boolean first, boolean second);
}
