/*
 * Binds a list of Agency objects to rows of the agence layout, showing each agency's name and
 * address. Tapping the row's map_address view opens a MapDialogue for that agency's id in the main
 * fragment container. Rows are recycled through a ViewHolder kept as the view's tag, so each bind
 * overwrites the text and the click listener the previous agency left behind.
 */
package com.ralrator.myctm.Adapters;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralrator.myctm.Activities.MainActivity;
import com.ralrator.myctm.Beans.Agency;
import com.ralrator.myctm.Fragments.MapDialogue;
import com.ralrator.myctm.MyApplication;
import com.ralrator.myctm.R;
import com.ralrator.myctm.Widgets.AutoResizeTextView;

import java.util.List;

public class AgencesAdapter extends BaseAdapter {

    /**
     * Kept from the constructor, but getCount returns the list size either way.
     */
    private boolean searchEnabled;
    /**
     * The caller's list is stored as given, not copied; getCount, getItem and getView all read it
     * directly.
     */
    private List<Agency> agencies;
    private MainActivity mainActivity;


    public AgencesAdapter(MainActivity mainActivity, boolean searchEnabled, List<Agency> agencies) {
        this.mainActivity = mainActivity;
        this.searchEnabled = searchEnabled;
        this.agencies = agencies;
    }

    @Override
    public int getCount() {
        if (searchEnabled) {
            return agencies.size();
        } else {
            return agencies.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return agencies.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart; callers use the position instead.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            // Inflates against the parent without attaching, since the list adds the view itself;
            // a recycled view takes its holder from the tag instead.
            convertView = mainActivity.getLayoutInflater().inflate(R.layout.agence, parent, false);
            holder = new ViewHolder();
            holder.agence_name = convertView.findViewById(R.id.agence_name);
            holder.agence_addresse = convertView.findViewById(R.id.agence_address);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Agency agency = agencies.get(position);
        if (agency != null) {
            // A row is filled and its map button wired only for an agency with a non-empty name.
            if (agency.getAgenceName() != null && !agency.getAgenceName().isEmpty()) {
                holder.agence_name.setText(agency.getAgenceName() + "");
                // Concatenating with an empty string turns a null address into the text "null".
                holder.agence_addresse.setText(agency.getAddress() + "");
                convertView.findViewById(R.id.map_address).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Only the agency's id goes into the dialog's arguments, under the key
                        // id_agence.
                        bundle.putInt("id_agence", agency.getId());
                        MapDialogue mapDialogue = new MapDialogue();
                        mapDialogue.setArguments(bundle);
                        ((MyApplication) mainActivity.getApplication()).setFragment(mainActivity, mapDialogue, R.id.fragment_container);

                    }
                });
            } else {
                // as a newly inflated row: no text, no map
                holder.agence_name.setText("");
                holder.agence_addresse.setText("");
                // Clearing the listener stops a recycled row from opening the map of the agency it
                // showed before.
                convertView.findViewById(R.id.map_address).setOnClickListener(null);
            }
        }
        return convertView;
    }

    /**
     * Caches the two text views so recycled rows skip findViewById.
     */
    static class ViewHolder {

        AutoResizeTextView agence_name;
        AutoResizeTextView agence_addresse;
    }
}
