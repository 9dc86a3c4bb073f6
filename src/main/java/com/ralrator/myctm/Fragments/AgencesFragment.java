/*
 * Builds a list view over every stored Agency row, handing the results and the hosting
 * MainActivity to AgencesAdapter.
 */
package com.ralrator.myctm.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.ralrator.myctm.Activities.MainActivity;
import com.ralrator.myctm.Adapters.AgencesAdapter;
import com.ralrator.myctm.Beans.Agency;
import com.ralrator.myctm.R;

import io.realm.Realm;

/**
 * Agencies screen: the stored agencies, listed by AgencesAdapter.
 */
public class AgencesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.list_fragment, container, false);
        // The query runs on the Realm opened here, and the adapter keeps reading these results
        // after onCreateView returns; the cast means only a MainActivity can host this screen
        // without a ClassCastException.
        Realm realm = Realm.getInstance(getActivity());
        ((ListView) v.findViewById(R.id.list)).setAdapter(
                new AgencesAdapter((MainActivity) getActivity(), false, realm.where(Agency.class).findAll()));
        return v;
    }
}
