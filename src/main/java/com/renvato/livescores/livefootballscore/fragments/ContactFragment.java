/*
 * Fragment that shows a web page inside a transparent WebView and loads it from the network each
 * time its view is created.
 */
package com.renvato.livescores.livefootballscore.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.renvato.livescores.livefootballscore.R;

public class ContactFragment extends Fragment {

    /**
     * Holds the view inflated in onCreateView, which replaces it on every call.
     */
    View root;

    public ContactFragment() {
        // Required empty public constructor
    }

    public static ContactFragment newInstance(String param1, String param2) {
        ContactFragment fragment = new ContactFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_contact, container, false);
        // Opts the fragment into the host's options menu callbacks.
        setHasOptionsMenu(true);

        WebView webView = root.findViewById(R.id.webview);
        // Transparent so the layout behind the WebView shows where the page draws no background,
        // instead of the WebView's default white.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.loadUrl("https://sportsapp.example/contact.html");
        return root;
    }

}
