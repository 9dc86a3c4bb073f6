/*
 * Binds a list of timetable rows to list items, one departure per item, and opens details when an
 * item is tapped. getView reads fixed cell positions of each Row into a recycled line_data layout
 * held by a ViewHolder: cell 2 is the departure time, cell 3 the price, then either cell 4 info
 * with cell 5 arrival, or cell 4 arrival. Tapping the premium or info icon reloads the row from
 * Realm by id and shows a dialog built from its cell 4. Tapping the item itself passes the route,
 * date, info and the displayed times and price to a DetailsLine fragment placed in
 * fragment_container through MyApplication.
 */
package com.ralrator.myctm.Adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ralrator.myctm.Activities.MainActivity;
import com.ralrator.myctm.Beans.MyString;
import com.ralrator.myctm.Beans.Row;
import com.ralrator.myctm.Fragments.DetailsLine;
import com.ralrator.myctm.MyApplication;
import com.ralrator.myctm.R;
import com.ralrator.myctm.Widgets.AutoResizeTextView;
import com.ralrator.myctm.utils.Utils;

import io.realm.Realm;

import java.util.List;

public class TimesAdapter extends BaseAdapter {

    /**
     * getCount calls rows.size() with no null check, so the list must be non-null while the
     * adapter is attached.
     */
    private List<Row> rows;
    private MainActivity mainActivity;
    /**
     * from, to and date come from the constructor and are the same for every item. depart, arrivee
     * and passed_info are overwritten by each getView call, so they hold the last item bound, not
     * any particular row.
     */
    private String arrivee, depart, from, to, date, prix, passed_info;
    private PopupWindow pw;

    public TimesAdapter(List<Row> rows, MainActivity mainActivity, String from, String to, String d) {
        this.rows = rows;
        this.mainActivity = mainActivity;
        this.from = from;
        this.to = to;
        this.date = d;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int i) {
        return rows.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every item reports id 0. Items are told apart by position, and the popup uses Row.getId
        // for its Realm lookup instead.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
        try {
            if (convertView == null) {
                // The parent is passed so layout params are resolved, but the view is not
                // attached; the list adds the returned view itself.
                convertView = mainActivity.getLayoutInflater().inflate(R.layout.line_data, viewGroup, false);
                holder = new ViewHolder();
                holder.heure_depart = convertView.findViewById(R.id.heure_depart);
                holder.heure_arrivee = convertView.findViewById(R.id.heure_arrivee);
                holder.prix = convertView.findViewById(R.id.prix);
                holder.prem_car = convertView.findViewById(R.id.prem_car);
                holder.infos = convertView.findViewById(R.id.info);
                // The holder is kept as the view's tag so a recycled view skips the findViewById
                // lookups.
                convertView.setTag(holder);
            } else {
                // get holder back...much faster than inflate
                holder = (ViewHolder) convertView.getTag();
            }
            // Even positions get bleuCTM2 and odd ones white, giving alternating stripes. Both
            // branches set a colour because a recycled view keeps its previous one.
            if (position % 2 == 0) {
                convertView.setBackgroundColor(mainActivity.getResources().getColor(R.color.bleuCTM2));
            } else {
                convertView.setBackgroundColor(mainActivity.getResources().getColor(R.color.white));
            }
            // Only rows with at least one cell are bound. A row with fewer than four cells makes
            // get(2) or get(3) throw, which the empty catch swallows, and the view is returned
            // showing whatever it held before.
            if (rows != null && rows.get(position) != null &&
                    rows.get(position).getCells() != null && rows.get(position).getCells().size() > 0) {
                MyString heure_depart = rows.get(position).getCells().get(2);
                MyString heure_arrivee = new MyString(), prix, infos;
                String info = "";
                prix = rows.get(position).getCells().get(3);
                // With six or more cells, cell 4 is info and cell 5 is arrival. PREM is tested
                // first, so text containing both PREM and VIA shows only the premium icon. Text
                // containing VIA shows only the info icon, and any other text becomes a single
                // space with the info icon still shown.
                if (rows.get(position).getCells().size() > 5) {
                    heure_arrivee = rows.get(position).getCells().get(5);
                    infos = rows.get(position).getCells().get(4);
                    if (infos != null && infos.getMyString().contains("PREM")) {
                        info = infos.getMyString();
                        holder.prem_car.setVisibility(View.VISIBLE);
                        holder.infos.setVisibility(View.GONE);
                    } else if (infos != null && infos.getMyString().contains("VIA")) {
                        info = infos.getMyString();
                        holder.prem_car.setVisibility(View.GONE);
                        holder.infos.setVisibility(View.VISIBLE);
                    } else {
                        info = " ";
                        // as a newly inflated row shows it
                        holder.prem_car.setVisibility(View.GONE);
                        holder.infos.setVisibility(View.VISIBLE);
                    }
                    passed_info = info;
                } else if (rows.get(position).getCells().size() > 4 &&
                        rows.get(position).getCells().get(4) != null) {
                    //pas de passage en premium
                    heure_arrivee = rows.get(position).getCells().get(4);
                    // With exactly five cells and a non-null cell 4, that cell is the arrival time
                    // and there is no info. The premium icon is removed and the info icon is
                    // hidden but keeps its space.
                    holder.prem_car.setVisibility(View.GONE);
                    holder.infos.setVisibility(View.INVISIBLE);
                }
                // The text views are only updated when all three cells are present; otherwise a
                // recycled view keeps its earlier times and price. Both times pass through
                // Utils.remove2Dots before display.
                if (heure_depart != null && heure_arrivee != null && prix != null) {
                    depart = Utils.remove2Dots(heure_depart.getMyString());
                    holder.heure_depart.setText(depart);
                    arrivee = Utils.remove2Dots(heure_arrivee.getMyString());
                    holder.heure_arrivee.setText(arrivee);
                    holder.prix.setText(prix.getMyString());
                }
                // Listeners are set again on every bind so a recycled view's icons open the popup
                // for the current position, not the one the view was created for.
                holder.prem_car.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //activate popupwindow
                        initiatePopupWindow(rows.get(position).getId());
                    }
                });
                holder.infos.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //activate popupwindow
                        initiatePopupWindow(rows.get(position).getId());
                    }
                });
                // Copied to a final local so the click captures this item's info; passed_info is
                // overwritten by later binds.
                final String finalInfo = info;
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DetailsLine line = new DetailsLine();
                        Bundle bundle = new Bundle();
                        bundle.putString("from", from);
                        // Price and times are read back from the text views at click time, so the
                        // details receive the displayed, remove2Dots-processed values.
                        bundle.putString("prix", holder.prix.getText().toString());
                        bundle.putString("to", to);
                        bundle.putString("date", date);
                        bundle.putString("info", finalInfo);
                        bundle.putString("depart", holder.heure_depart.getText().toString());
                        bundle.putString("arrivee", holder.heure_arrivee.getText().toString());
                        line.setArguments(bundle);

                        ((MyApplication) mainActivity.getApplication()).setFragment(mainActivity, line, R.id.fragment_container);
                    }
                });
            }

        } catch (Exception e) {
        }
        return convertView;
    }

    /**
     * Loads the row again from Realm by id instead of using the adapter's list, and shows a dialog
     * only when cell 4 is non-null. A row with fewer than five cells throws inside the try and is
     * only logged.
     */
    private void initiatePopupWindow(String id) {
        try {
            Realm realm = Realm.getInstance(mainActivity);
            Row row = realm.where(Row.class).equalTo("id", id).findFirst();
            if (row != null && row.getCells() != null && row.getCells().size() > 0 && row.getCells().get(4) != null) {
                //pop-up avec caracteristiques voyage premium ou ref via
                View layout;
                String info = row.getCells().get(4).getMyString();
                LayoutInflater inflater = (LayoutInflater) mainActivity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Matches "PRE", so any info containing "PREM" (the getView test for the premium
                // icon) takes this branch.
                if (info != null && info.contains("PRE")) {
                    layout = inflater.inflate(R.layout.popup_premium,
                            null);
                    final View finalLayout = layout;
                    // Tapping the hidden_data view hides it inside the open dialog; it is found
                    // again through the final copy of the layout.
                    layout.findViewById(R.id.hidden_data).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finalLayout.findViewById(R.id.hidden_data).setVisibility(View.GONE);
                        }
                    });


                } else {
                    layout = inflater.inflate(R.layout.popup_info,
                            null);
                    TextView data = layout.findViewById(R.id.info_data);
                    // VIA is removed everywhere and all but the first character is lowercased, so
                    // "VIAFES" becomes "FES" and then "Fes". Text starting with "Auto" is
                    // lowercased and prefixed, so "Autocar" becomes "L'autocar".
                    if (info != null && info.contains("VIA")) {
                        info = info.replaceAll("VIA", "");
                        info = info.substring(0, 1) + info.substring(1).toLowerCase();
                    } else if (info != null && info.startsWith("Auto")) {
                        info = "L'" + info.toLowerCase();
                    }
                    data.setText(info);
                }

                // No buttons are set, so the inflated layout is the dialog's whole content.
                AlertDialog.Builder alert = new AlertDialog.Builder(mainActivity);
                alert.setView(layout);
                alert.create().show();
            }
            // Closing here works because the dialog only uses strings already copied out of the
            // Row.
            realm.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches the five child views of one line_data item; stored in the view's tag and reused when
     * the list recycles that view.
     */
    static class ViewHolder {
        AutoResizeTextView heure_depart;
        AutoResizeTextView heure_arrivee;
        AutoResizeTextView prix;
        ImageView prem_car, infos;
    }
}
