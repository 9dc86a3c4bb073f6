/*
 * Lists stored Travel entries in the item layout, with the destination as title and a message that
 * depends on whether the travel is international. Tapping a row opens DetailsLine with that
 * travel's id. Tapping its info icon asks for confirmation, then deletes the matching Travel from
 * Realm by id, asks the list to redraw and shows a snackbar. Any Throwable while binding a row is
 * swallowed, and the view is returned however far the bind got.
 */
package com.ralrator.myctm.Adapters;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrator.myctm.Activities.MainActivity;
import com.ralrator.myctm.Beans.Travel;
import com.ralrator.myctm.Fragments.DetailsLine;
import com.ralrator.myctm.MyApplication;
import com.ralrator.myctm.R;
import com.ralrator.myctm.utils.Utils;

import io.realm.Realm;

import java.util.List;

public class FavorisAdapter extends BaseAdapter {
    private MainActivity mainActivity;

    public FavorisAdapter(MainActivity mainActivity, List<Travel> favs) {
        this.mainActivity = mainActivity;
        this.favorises = favs;
    }

    /**
     * The caller's list, kept by reference; a delete finds its Realm object again through the id
     * read from this list.
     */
    private List<Travel> favorises;

    @Override
    public int getCount() {
        return favorises.size();
    }

    @Override
    public Object getItem(int position) {
        return favorises.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows report id 0; the Travel id is read from the list entry instead.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The view passed in by the list, used as anchor for the snackbar
        final View recycledView = convertView;
        final  ViewHolder viewHolder;
        try {
            if(convertView != null){
                viewHolder = (ViewHolder) convertView.getTag();
            }else{
                convertView = mainActivity.getLayoutInflater().inflate(R.layout.item, parent,false);
                viewHolder = new ViewHolder();
                viewHolder.info            = convertView.findViewById(R.id.info);
                viewHolder.text_title      = convertView.findViewById(R.id.text_title);
                viewHolder.text_message     = convertView.findViewById(R.id.text_message);
                convertView.setTag(viewHolder);
            }
            // isInternational chooses the message: a national travel with departure 08:00 and
            // duration 3h shows "A : 08:00, durée : 3h", while an international one shows only "Le
            // : " followed by its departure.
            viewHolder.text_title.setText("Destination : "+favorises.get(position).getTo());
            if(favorises != null && favorises.get(position) != null  && !favorises.get(position).isInternational() ) {
                viewHolder.text_message.setText("A : "+favorises.get(position).getDepart()+", durée : "+favorises.get(position).getDuree());
            }else if(favorises != null && favorises.get(position) != null){
                viewHolder.text_message.setText("Le : "+favorises.get(position).getDepart());
            }
            // Both listeners are attached again on every bind, so a recycled row acts on its
            // current position.
            viewHolder.info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    new AlertDialog.Builder(mainActivity)
                            .setTitle("Les voyages")
                            .setMessage("Voulez-vous supprimer le voyage ?")
                            .setPositiveButton("Oui", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Looks the travel up again by id in a fresh Realm, because
                                    // deleting needs the stored object inside a write transaction.
                                    Realm r = Realm.getInstance(mainActivity);
                                    r.beginTransaction();
                                    if(favorises.get(position) != null) {
                                        Travel fav = r.where(Travel.class).equalTo("id", favorises.get(position).getId()).findFirst();
                                        if(fav != null){
                                            // notifyDataSetChanged only redraws the list; the row
                                            // disappears only if the list passed in no longer
                                            // holds the deleted travel.
                                            fav.removeFromRealm();
                                            notifyDataSetChanged();
                                        }
                                    }
                                    // The transaction commits even when no travel matched the id,
                                    // and in that case nothing is removed.
                                    r.commitTransaction();
                                    r.close();
                                    // recycledView is the view passed into getView, which is null
                                    // for a row inflated on that call, so that is what the
                                    // snackbar gets as its anchor then.
                                    Utils.SnackBar("Element supprimé !",recycledView, mainActivity);
                                    dialog.dismiss();

                                }

                            })
                            .setNegativeButton("Non", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
            });
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the travel's id goes to DetailsLine, under the key id.
                    if(favorises.get(position) != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", favorises.get(position).getId());
                        DetailsLine line = new DetailsLine();
                        line.setArguments(bundle);
                        ((MyApplication) mainActivity.getApplication()).setFragment(mainActivity, line, R.id.fragment_container);

                    }
                }
            });
        }catch (Throwable ex){}
        // Returned even when binding threw, since the catch above discards every Throwable.
        return convertView;

    }
    /**
     * Holds the icon and both texts so a recycled row skips findViewById.
     */
    private static class  ViewHolder{
        ImageView info;
        TextView text_title, text_message;

    }
}
