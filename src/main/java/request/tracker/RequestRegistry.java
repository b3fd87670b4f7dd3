/*
 * Keeps a map from each holder created through the dispatcher to the RequestGroup that started it,
 * so callbacks for that holder reach that group's own handler or listener. startRequest records a
 * new holder both in its group's set and in the shared map. releaseRequest and cancelAll undo both
 * records and release the holder. handle returns false when the holder has no group or the group
 * has no handler.
 */
package request.tracker;

import java.util.HashMap;
import java.util.HashSet;

import p8.GoogleMapWrapper;

import r8.ResourceDescriptor;
import r8.ResourceHolder;

public final class RequestRegistry implements GoogleMapWrapper.CompletionListener, GoogleMapWrapper.RequestHandler, GoogleMapWrapper.LifecycleListener
{
	public final HashMap<ResourceHolder, RequestGroup> groups;
	public final GoogleMapWrapper dispatcher;

	public RequestRegistry(GoogleMapWrapper dispatcher)
	{
		new HashMap<>();
		this.groups = new HashMap<>();
		this.dispatcher = dispatcher;
	}

	@Override
	public final void onStart(ResourceHolder resourceHolder)
	{
		RequestGroup group = this.groups.get(resourceHolder);
	}

	@Override
	public final void onComplete(ResourceHolder request)
	{
		RequestGroup group = this.groups.get(request);
		if (group != null && group.completionListener != null)
		{
			group.completionListener.onComplete(request);
		}

	}

	@Override
	public final void onFinish(ResourceHolder resourceHolder)
	{
		RequestGroup group = this.groups.get(resourceHolder);
	}

	@Override
	public final boolean handle(ResourceHolder request)
	{
		RequestGroup group = this.groups.get(request);
		return group != null && group.requestHandler != null ? group.requestHandler.handle(request) : false;
	}

	/**
	 * Succeeds only for a holder still owned by its group. A second call for the same holder finds
	 * no group and returns false without releasing again.
	 */
	public final boolean releaseRequest(ResourceHolder request)
	{
		RequestGroup group = this.groups.get(request);
		if (group != null && group.requests.remove(request))
		{
			groups.remove(request);
			request.release();
			return true;
		}
		else
		{
			return false;
		}
	}

	public final class RequestGroup
	{
		public GoogleMapWrapper.RequestHandler requestHandler;
		public GoogleMapWrapper.CompletionListener completionListener;
		public final HashSet<ResourceHolder> requests = new HashSet<>();

		public final ResourceHolder startRequest(ResourceDescriptor descriptor)
		{
			ResourceHolder requestHolder = dispatcher.create(descriptor);
			requests.add(requestHolder);
			groups.put(requestHolder, this);
			return requestHolder;
		}

		public final void cancelAll()
		{
			// Removes each holder from the outer map inside the loop but clears its own set only
			// afterwards. Removing from the set while iterating it would throw
			// ConcurrentModificationException.
			for (ResourceHolder holder : this.requests)
			{
				holder.release();
				groups.remove(holder);
			}

			this.requests.clear();
		}
	}
}
