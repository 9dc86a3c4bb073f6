/*
 * Shows InternationalDataBean rows in the line_data_international layout, with departure and
 * arrival each as a date plus a time, the adult price, and alternating background colors. Tapping
 * a row opens DetailsLine with the search's from, to and date, given to the constructor, plus the
 * row's id and the texts the row shows. Tapping the info icon looks the bean up again in Realm by
 * id and shows its departure, boarding and arrival details in a dialog. Any Throwable while
 * binding is swallowed, and the view is still returned.
 */
package com.ralrator.myctm.Adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ralrator.myctm.Activities.MainActivity;
import com.ralrator.myctm.Beans.InternationalDataBean;
import com.ralrator.myctm.Fragments.DetailsLine;
import com.ralrator.myctm.MyApplication;
import com.ralrator.myctm.R;
import com.ralrator.myctm.Widgets.AutoResizeTextView;

import io.realm.Realm;

import java.util.List;

public class InternationalAdapter extends BaseAdapter {

    private List<InternationalDataBean> rows;
    private MainActivity mainActivity;
    /**
     * Search values from the constructor, copied unchanged into every DetailsLine opened from this
     * list.
     */
    private String from, to, date;

    public InternationalAdapter(List<InternationalDataBean> rowsList, MainActivity mainActivity, String from, String to, String date) {
        this.rows = rowsList;
        this.mainActivity = mainActivity;
        this.from = from;
        this.to = to;
        this.date = date;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        try {
            final ViewHolder holder;
            if (convertView == null) {
                convertView = mainActivity.getLayoutInflater().inflate(R.layout.line_data_international, parent, false);
                holder = new ViewHolder();

                holder.heure_depart = convertView.findViewById(R.id.heure_depart);
                holder.heure_arrivee = convertView.findViewById(R.id.heure_arrivee);
                holder.prix = convertView.findViewById(R.id.prix);
                holder.infos = convertView.findViewById(R.id.info);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Even positions get bleuCTM2 and odd ones white, so position 4 is bleuCTM2 and
            // position 5 white; both branches set a color, so a recycled row drops the stripe of
            // its old position.
            if (position % 2 == 0) {

                convertView.setBackgroundColor(mainActivity.getResources().getColor(R.color.bleuCTM2));
            } else {

                convertView.setBackgroundColor(mainActivity.getResources().getColor(R.color.white));
            }
            // Each time text is built as the date, " à ", then the time, so date D and time T show
            // as "D à T".
            if (rows != null && rows.get(position) != null) {
                final String heure_depart = rows.get(position).getHeureDepart();
                final String heure_arrivee = rows.get(position).getHeureArrive();
                final String date_depart = rows.get(position).getDateDepart();
                final String date_arrivee = rows.get(position).getDateArrive();
                final String prixAdult = rows.get(position).getPrixAdult();
                holder.heure_depart.setText(date_depart + " à "+ heure_depart);
                holder.heure_arrivee.setText(date_arrivee + " à "+ heure_arrivee);
                holder.prix.setText(prixAdult);
                holder.infos.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       // Passes only the row's id, so the popup reads the stored bean from Realm
                       // rather than this list.
                       initiatePopupWindow(rows.get(position).getId());
                    }
                });


                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DetailsLine l = new DetailsLine();
                        Bundle b = new Bundle();
                        b.putString("from", from);
                        // Price, departure and arrival are read from the holder's views at click
                        // time, so they arrive in the same "date à time" form the row shows.
                        b.putString("prix", holder.prix.getText().toString());
                        b.putString("to", to);
                        b.putString("date", date);
                        // The row's id goes under id_intern, next to the display texts.
                        b.putInt("id_intern", rows.get(position).getId());

                        b.putString("depart", holder.heure_depart.getText().toString());
                        b.putString("arrivee", holder.heure_arrivee.getText().toString());
                        l.setArguments(b);
                        ((MyApplication) mainActivity.getApplication()).setFragment(mainActivity, l, R.id.fragment_container);
                    }
                });
            }

        } catch (Throwable e) {

        }
        return convertView;
    }

    static class ViewHolder {
        AutoResizeTextView heure_depart, heure_arrivee, prix;
        ImageView infos;
    }

    /**
     * Builds the popup from the stored bean with this id; when none matches, nothing is shown and
     * the instance is closed.
     */
    private void initiatePopupWindow(int id) {
        try {
            if (mainActivity != null) {
                Realm r = Realm.getInstance(mainActivity);
                if (r != null) {
                    InternationalDataBean intern = r.where(InternationalDataBean.class).equalTo("id", id).findFirst();
                    if (intern != null) {
                        // We need to get the instance of the LayoutInflater, use the context of this activity
                        LayoutInflater inflater = (LayoutInflater) mainActivity
                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        // Inflate the view from a predefined XML layout
                        View layout = inflater.inflate(R.layout.popup_international_info,
                                null);
                        TextView info_depart = layout.findViewById(R.id.info_depart);
                        info_depart.setText("le " + intern.getDateDepart()
                                + " à " + intern.getHeureDepart());
                        TextView info_board = layout.findViewById(R.id.info_board);
                        info_board.setText(intern.getInfoBoarding()
                                + ", le " + intern.getDateBoarding()
                                + " à " + intern.getHeureBoarding());
                        TextView info_arv = layout.findViewById(R.id.info_arrivee);
                        info_arv.setText("le " + intern.getDateArrive()
                                + " à " + intern.getHeureArrive());

                        // Show the details in a dialog
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mainActivity);

                        // The inflated layout is the dialog's whole content; no title or buttons
                        // are added.
                        alertDialogBuilder.setView(layout);


                        alertDialogBuilder.create().show();
                    }
                    // Closed only after every text is set, because the bean's getters read through
                    // this open Realm instance.
                    r.close();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
