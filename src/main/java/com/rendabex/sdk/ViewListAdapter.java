/*
 * Adapter over a list of views that are already built. getView returns each row as it is and never
 * uses convertView, and a row's id is its position. The list must therefore hold only View
 * objects.
 */
package com.rendabex.sdk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Shows prebuilt row views.
 */
final class ViewListAdapter extends BaseAdapter {
	private final List views;

	ViewListAdapter(List views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object getItem(int position) {
		return views.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return (View) views.get(position);
	}
}
