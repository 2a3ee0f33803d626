/*
 * Fills HeadActivity's recyclerView field with the avatar grid found under the given root view,
 * throwing with the field's name when the id is missing.
 */
package com.galvilor.ServiceOfHunanGov.activity.account;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;

import butterknife.internal.Utils;

/*更换头像*/
public class HeadActivity_ViewBinding implements Unbinder {
  public HeadActivity_ViewBinding(HeadActivity target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.hedeRecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
