/*
 * Shows a web page inside the app, taking its URL from the ctm_URL argument. A WebView sized to
 * the screen loads the page with JavaScript and pinch zoom while a progress dialog covers the
 * load. The WebViewClient keeps followed links in the same WebView and closes the progress dialog
 * when a page finishes. Load errors are reported through a log entry, a toast and an alert.
 */
package com.ralrator.myctm.Fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ralrator.myctm.R;

public class AchatBilletsFragment extends Fragment {
    private WebView webview;
    private String ctm_URL;
    private ProgressDialog progressDialog;
    private static final String TAG = "Main";

    public AchatBilletsFragment(){}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bugtracker, container, false);
        final Bundle args = getArguments();
        // A missing bundle or key leaves ctm_URL null, which the check before loading turns into
        // leaving this screen.
        if (args != null && args.getString("ctm_URL") != null) {
                ctm_URL = args.getString("ctm_URL");
            }
        webview = rootView.findViewById(R.id.webview);
        WindowManager w = getActivity().getWindowManager();
        Display d = w.getDefaultDisplay();
        // Width and height are the full display in pixels, so the WebView is sized to the screen
        // rather than to its container.
        int width = d.getWidth();
        int height = d.getHeight();
        webview.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        webview.getSettings().setSupportZoom(true);
        // Pinch zoom stays active, and setDisplayZoomControls(false) hides the on-screen zoom
        // buttons.
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDisplayZoomControls(false);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // Created once and reused for every load error; each error overwrites its title, message
        // and button before showing it again.
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        // Shown before loading starts and dismissed in onPageFinished, or below when there is no
        // URL to load.
        progressDialog = ProgressDialog.show(getActivity(), "CTM", "Loading...");

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every followed link inside this
                // WebView instead of passing it to another app.
                Log.i(TAG, "Processing webview url click...");
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "Finished loading URL: " + url);
                // onPageFinished runs for every finished page, including later link navigations,
                // so the isShowing check keeps repeat calls from dismissing a closed dialog.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.e(TAG, "Error: " + description);
                Toast.makeText(getActivity(), "Oh no! " + description, Toast.LENGTH_SHORT).show();
                alertDialog.setTitle("Error");
                alertDialog.setMessage(description);
                // The OK button only closes the dialog; the page is not reloaded.
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        return;
                    }
                });
                alertDialog.show();
            }
        });
        // A null or empty URL closes the progress dialog, pops this fragment off the back stack
        // and shows a toast. rootView is still returned.
        if (ctm_URL != null && !ctm_URL.isEmpty())
            webview.loadUrl(ctm_URL);
        else {
            progressDialog.dismiss();
            getActivity().getSupportFragmentManager().popBackStack();
            Toast.makeText(getActivity(), "Erreur!", Toast.LENGTH_LONG).show();
        }
        return rootView;
    }
}
