/*
 * Inflates R.layout.main_activity and binds the home screen's eight views plus the included banner
 * container, under a DrawerLayout root. bind searches for them in field order and throws
 * NullPointerException naming the first one absent. The banner is found as a plain View and then
 * passed to AdContainerBinding.bind, which casts it to FrameLayout. drawerLayout and getRoot
 * return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.tb.mobiclean.R;
import com.tb.mobiclean.ui.features.custom.PagingViewPager;

/**
 * The home screen from R.layout.main_activity: a drawer around the toolbar, tabs, pager and banner
 * container, with the navigation view at the start edge.
 */
public final class MainActivityBinding implements ViewBinding {
  private final DrawerLayout rootView;

  /**
   * Assigned from rootView in the constructor, not looked up by id.
   */
  public final DrawerLayout drawerLayout;

  public final NavigationView navView;

  public final CoordinatorLayout rootLayout;

  public final Toolbar toolbar;

  public final TextView titleView;

  public final ImageView navIconView;

  public final ImageView avatarView;

  public final TabLayout tabLayout;

  public final PagingViewPager viewPager;

  /**
   * A nested binding whose adContainer is the view found under R.id.l_ad_container.
   */
  public final AdContainerBinding lAdContainer;

  private MainActivityBinding(DrawerLayout rootView, NavigationView navView,
      CoordinatorLayout rootLayout, Toolbar toolbar, TextView titleView, ImageView navIconView,
      ImageView avatarView, TabLayout tabLayout, PagingViewPager viewPager,
      AdContainerBinding lAdContainer) {
    this.rootView = rootView;
    // There is no drawer parameter, so the root passed in fills both fields.
    this.drawerLayout = rootView;
    this.navView = navView;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.navIconView = navIconView;
    this.avatarView = avatarView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.lAdContainer = lAdContainer;
  }

  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }

  public static MainActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // R.id.root_layout is a CoordinatorLayout found below the drawer root, so it is a different
      // view from rootView.
      id = R.id.root_layout;
      CoordinatorLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The title field is filled from R.id.toolbarTitle, the text inside the toolbar.
      id = R.id.toolbarTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.nav_icon_view;
      ImageView navIconView = ViewBindings.findChildViewById(rootView, id);
      if (navIconView == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // A view of another type under R.id.view_pager throws ClassCastException at this assignment,
      // not NullPointerException.
      PagingViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.l_ad_container;
      // Kept as a View because the nested bind does its own cast. A view that is not a FrameLayout
      // throws ClassCastException there, after every other lookup has passed.
      View lAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (lAdContainer == null) {
        break missingId;
      }

      return new MainActivityBinding((DrawerLayout) rootView, navView, rootLayout, toolbar,
          titleView, navIconView, avatarView, tabLayout, viewPager,
          AdContainerBinding.bind(lAdContainer));
    }
    // Example: a layout with every view except tab_layout and view_pager reports only tab_layout,
    // the earlier of the two in order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
