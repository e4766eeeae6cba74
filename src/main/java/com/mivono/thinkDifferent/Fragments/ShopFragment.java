/*
 * Inflates the shop layout and, each time its view is created, reports the screen to analytics
 * under the class's simple name; it keeps no state of its own.
 */
package com.mivono.thinkDifferent.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivono.thinkDifferent.AdManager;
import com.mivono.thinkDifferent.R;

/**
 * Screen 7. Back press leaves it for the screen DataAccess.navigatorOfShopFragment names.
 */
public class ShopFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AdManager.addGoogleAnalytic(getClass().getSimpleName(), getActivity().getApplication());
        // Passing false leaves attaching the view to the fragment manager.
        return inflater.inflate(R.layout.fragment_shop, container, false);
    }
}
