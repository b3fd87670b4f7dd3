/*
 * ActionCallback whose onAction does nothing, for callers that require a callback.
 */
package app.serviceaccount2;

import app.model.ActionCallback;

	public final class EmptyCallback implements ActionCallback{
		@Override
		public final void onAction(){
		}
	}
