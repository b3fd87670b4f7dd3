/*
 * ActionCallback with an empty onAction, used where a callback is required but nothing should
 * happen.
 */
package app.serviceaccount2;

import app.model.ActionCallback;

public final class NoOpCallback implements ActionCallback{
    @Override
    public final void onAction(){
    }
}
