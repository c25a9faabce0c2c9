/*
 * Opens an order list screen whose toolbar title and list type come from the launching intent. It
 * then places an OrderListFragment built for that type into the frame container.
 */
package com.lorvolia.jihao.modules.orders;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.modules.main.fragments.OrderListFragment;

public class OrderListActivity extends BaseActivity {


  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.frame)
  FrameLayout frame;
  String type;

  /**
   * Callers should use this so the extras are stored under the keys "type" and "t", which init
   * reads back.
   */
  public static void start(Context context, String type, String title) {
    context.startActivity(new Intent(context,OrderListActivity.class).putExtra("type",type).putExtra("t",title));
  }
  @Override
  protected int initContentView() {
    return R.layout.activity_order_list;
  }

  @Override
  protected void init() {
    initToolbar(toolbar,getIntent().getStringExtra("t"),true);
    type=getIntent().getStringExtra("type");
    OrderListFragment orderListFragment=OrderListFragment.newInstance(type,true);
    FragmentManager fragmentManager=getSupportFragmentManager();
    FragmentTransaction transaction=fragmentManager.beginTransaction();
    // replace removes any fragment already in the frame before adding this one, so the list is
    // never stacked.
    transaction.replace(R.id.frame,orderListFragment);
    transaction.commit();
  }



}
