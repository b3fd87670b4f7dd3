/*
 * Base RecyclerView adapter that keeps its context and builds one LayoutInflater from it at
 * construction. Subclasses then inflate row layouts through the shared inflater field.
 */
package app.ui.dispatch;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class InflatingFolderAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T>
{

	public final Context context;
	public final LayoutInflater inflater;

	public InflatingFolderAdapter(Context context)
	{
		this.context = context;
		LayoutInflater from = LayoutInflater.from(context);
		Intrinsics.checkNotNullExpressionValue(from, "from(context)");
		this.inflater = from;
	}

}
