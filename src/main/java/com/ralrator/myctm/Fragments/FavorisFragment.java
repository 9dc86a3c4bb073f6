/*
 * Builds a list view over every stored Travel row, handing the results and the hosting
 * MainActivity to FavorisAdapter.
 */
package com.ralrator.myctm.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.ralrator.myctm.Activities.MainActivity;
import com.ralrator.myctm.Adapters.FavorisAdapter;
import com.ralrator.myctm.Beans.Travel;
import com.ralrator.myctm.R;

import io.realm.Realm;

/**
 * Favourites screen: the stored travels, listed by FavorisAdapter.
 */
public class FavorisFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.list_fragment, container, false);
        // The query runs on the Realm opened here, and the adapter keeps reading these results
        // after onCreateView returns; the cast means only a MainActivity can host this screen
        // without a ClassCastException.
        Realm realm = Realm.getInstance(getActivity());
        ((ListView) v.findViewById(R.id.list)).setAdapter(
                new FavorisAdapter((MainActivity) getActivity(), realm.where(Travel.class).findAll()));
        return v;
    }
}
