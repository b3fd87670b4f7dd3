package app.base2;

import android.view.View;

import app.faq.FaqItem;
import app.faq.adapter.FaqQuestionAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * A branch of another version's ActionClickListener2, moved out of ActionClickListener2 unchanged:
 * nothing calls kind 1, and the adapter it casts to (app.faq.adapter.FaqQuestionAdapter) exists
 * nowhere in this app.
 */
public final class OtherVersionActionClickListener2 implements View.OnClickListener {
	/**
	 * Selects the branch onClick runs. Only 1 has one; any other value ignores the click.
	 */
	public final int kind;

	public final Object owner, data;
	public final int position;

	public OtherVersionActionClickListener2(Object owner, Object data, int position, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.data = data;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		switch (kind) {
			case 1:
				openFaqQuestion(v);
				break;
		}
	}

	private void openFaqQuestion(View v) {
		// Both casts throw ClassCastException unless owner and data hold these types.
		final FaqQuestionAdapter.FaqClickListener owner = (FaqQuestionAdapter.FaqClickListener) this.owner;
		final FaqItem data = (FaqItem) this.data;
		int position = this.position;

		// Throws on a null listener or item before the listener is told anything.
		Intrinsics.checkNotNullParameter(owner, "$listener");
		Intrinsics.checkNotNullParameter(data, "$faqQuestionAnswerData");

		owner.onQuestionClick(data, position);
	}
}
