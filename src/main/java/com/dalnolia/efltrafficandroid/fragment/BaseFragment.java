/*
 * Base for the app's fragments that keeps the host activity as a progress-dialog callback and can
 * hide the soft keyboard.
 */
package com.dalnolia.efltrafficandroid.fragment;

import android.app.Service;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.inputmethod.InputMethodManager;

public class BaseFragment extends Fragment
{
    CallBack callBack;

    public interface CallBack
    {
        public void showProgressDialog();

        public void hideProgressDialog();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        // The host activity must implement CallBack; otherwise this cast throws ClassCastException
        // when the fragment attaches.
        callBack = (CallBack) context;
    }

    public void hideKeyboard()
    {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Service.INPUT_METHOD_SERVICE);
        //hide soft keypad
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }
}
