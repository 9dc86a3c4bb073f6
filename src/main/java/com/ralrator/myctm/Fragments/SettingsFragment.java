/*
 * Settings screen that lets the user pick the app language. Tapping FlagLanguage opens a dialog
 * with French and English entries; each shows a toast, calls Utils.changeLocale with 'fr' or 'en',
 * starts SplashActivity, finishes the current activity and dismisses the dialog. The fragment also
 * sets the activity's shared header icon to the settings icon on create and on each resume.
 */
package com.ralrator.myctm.Fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ralrator.myctm.Activities.SplashActivity;
import com.ralrator.myctm.R;
import com.ralrator.myctm.utils.Utils;

import java.util.Locale;

public class SettingsFragment extends Fragment {

    private View v;
    private LinearLayout FlagLanguage;
    private String lang;
    /**
     * Holds the dialog from the latest tap on FlagLanguage; both language handlers dismiss it.
     */
    private AlertDialog alert;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The header icon is shared with other fragments such as ResultsFragment, so it is set
        // here and again in onResume.
        if (getActivity().findViewById(R.id.logo_bar) != null) {
            ((ImageView) getActivity().findViewById(R.id.logo_bar)).setImageResource(R.drawable.sett);
            ((ImageView) getActivity().findViewById(R.id.logo_bar)).setColorFilter(ContextCompat.getColor(getActivity(), R.color.bleuDarkCTM));
        }
    }

    public void onResume() {
        super.onResume();
        if (getActivity().findViewById(R.id.logo_bar) != null) {
            ((ImageView) getActivity().findViewById(R.id.logo_bar)).setImageResource(R.drawable.sett);
            ((ImageView) getActivity().findViewById(R.id.logo_bar)).setColorFilter(ContextCompat.getColor(getActivity(), R.color.bleuDarkCTM));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.settings_fragment, container,
                false);
        FlagLanguage = v.findViewById(R.id.FlagLanguage);
        lang = Locale.getDefault().getLanguage();
        FlagLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View dialogView = getActivity().getLayoutInflater().inflate(R.layout.language_dialog, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                // show() builds and displays the dialog at once; the entry handlers are attached
                // to its inflated view afterwards, and each tap makes a new dialog.
                alert = builder.setView(dialogView).show();
                dialogView.findViewById(R.id.frenchContainer).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getActivity(),"Français",Toast.LENGTH_SHORT).show();
                        // The locale changes before SplashActivity starts and this activity
                        // finishes, so the restarted screens use French.
                        Utils.changeLocale("fr", getActivity());
                        Intent intent = new Intent(getActivity(), SplashActivity.class);
                        getActivity().startActivity(intent);
                        // finish() runs before alert.dismiss(), so the dialog is dismissed while
                        // its activity is finishing.
                        getActivity().finish();
                        alert.dismiss();
                    }
                });
                dialogView.findViewById(R.id.englishContainer).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getActivity(),"Anglais",Toast.LENGTH_SHORT).show();
                        // Same sequence as the French entry, with 'en'.
                        Utils.changeLocale("en", getActivity());
                        Intent intent = new Intent(getActivity(), SplashActivity.class);
                        getActivity().startActivity(intent);
                        getActivity().finish();
                        alert.dismiss();
                    }
                });
            }
        });
        return v;
    }
}
