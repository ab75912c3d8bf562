/*
 * Shows the result dialog for a status code that the payment web page reports through
 * PaymentJsBridge.showToast, which posts this runnable to page.handler. run compares code with
 * twelve fixed strings in turn. The first match builds a dialog from customdialogbox with no title
 * bar, DroidSans.ttf on both texts, a title of "Recharge" or "Payment" and msge as the body. It
 * then gives the OK button a listener chosen by the code. Each listener receives this runnable and
 * reaches the page through bridge.page.
 */
package com.lanlenix;

import android.app.Dialog;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

/**
 * Holds the values captured when the page called showToast, so run can use them later on the
 * handler's thread.
 */
class ToastDialogRunnable implements Runnable {

    /**
     * Status string from the page; it is compared with equals, so " 33" or "033" matches no
     * branch.
     */
    final String code;
    /**
     * Gives run and every OK listener access to the page activity through bridge.page.
     */
    final PaymentJsBridge bridge;
    /**
     * Body text for the dialog; it is logged and then set on err_text unchanged.
     */
    final String msge;

    /**
     * Stores the arguments without checks; run guards only code against null and empty.
     */
    ToastDialogRunnable(final PaymentJsBridge bridge,final  String code1,final String msge1) {
        super();
        this.bridge = bridge;
        code = code1;
        msge = msge1;
    }

    /**
     * Builds and shows at most one dialog per call. A code outside the twelve handled strings, say
     * "99", fails every test, and nothing is shown.
     */
    public void run() {

        // The null check runs first, so a null or empty code shows nothing.
        if ((code != null && code.length() > 0)) {
            // code is the status sent by the page and msge its message
            Log.d("msge", msge);
            // Example: code "33" matches here first, giving a "Recharge" dialog whose OK button
            // gets ToastResultOrderHistoryListener33, which dismisses it and opens
            // OrderhistoryActivity.
            if (code.equals("33")) {

                Log.d("msge", msge);
                // The page activity is the dialog's context, so the dialog opens over that
                // activity's window.
                final Dialog dialog1 = new Dialog(bridge.page);
                // requestWindowFeature must come before setContentView; Android rejects window
                // features once content has been set.
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.setContentView(R.layout.customdialogbox);
                // Neither back nor a tap outside closes the dialog, so it stays until the OK
                // listener dismisses it.
                dialog1.setCancelable(false);
                dialog1.setCanceledOnTouchOutside(false);

                // The views are looked up in the dialog, not the page, and exist only after
                // setContentView. customdialogbox must contain err_title, err_text and ok_button,
                // or the calls below fail on null.
                TextView errtitle = (TextView) dialog1
                        .findViewById(R.id.err_title);

                TextView errtext = (TextView) dialog1
                        .findViewById(R.id.err_text);

                // The font is loaded from assets each time a dialog is built; nothing here caches
                // it.
                Typeface typeface = Typeface.createFromAsset(bridge.page.getAssets(), "DroidSans.ttf");
                errtitle.setTypeface(typeface);
                errtext.setTypeface(typeface);
                // The title is fixed per code: "Recharge" is used only for codes 33, 34 and 35,
                // and "Payment" for the other nine.
                errtitle.setText("Recharge");
                // The page controls the whole body text; msge goes in as received.
                errtext.setText(msge);

                // ok_button is the only control given a listener, so it is the dialog's one way
                // out.
                Button btn = (Button) dialog1.findViewById(R.id.ok_button);
                // The listener gets this runnable and the dialog, so it can dismiss exactly the
                // dialog built here.
                btn.setOnClickListener(new ToastResultOrderHistoryListener33(this, dialog1));
                // show is called last, after the texts, font and listener are set, so the dialog
                // appears complete.
                dialog1.show();



            } else if (code.equals("34")) {

                // Code "34" builds the same "Recharge" dialog as "33"; only its OK listener
                // differs.
                Log.d("msge", msge);
                final Dialog dialog1 = new Dialog(bridge.page);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.setContentView(R.layout.customdialogbox);
                // These two calls come in the opposite order from the "33" branch; the result is
                // the same, since each sets a separate flag.
                dialog1.setCanceledOnTouchOutside(false);
                dialog1.setCancelable(false);
                TextView errtitle = (TextView) dialog1
                        .findViewById(R.id.err_title);

                TextView errtext = (TextView) dialog1
                        .findViewById(R.id.err_text);

                Typeface typeface = Typeface.createFromAsset(bridge.page.getAssets(), "DroidSans.ttf");
                errtitle.setTypeface(typeface);
                errtext.setTypeface(typeface);
                errtitle.setText("Recharge");
                errtext.setText(msge);

                Button btn = (Button) dialog1.findViewById(R.id.ok_button);
                // OrderHistoryNavListener gets the same two arguments as every listener in this
                // runnable: this object and dialog1.
                btn.setOnClickListener(new OrderHistoryNavListener(this, dialog1));
                dialog1.show();
            } else if (code.equals("5")) {

                // Code "5" is the only single-digit code handled; "05" matches nothing. This
                // dialog is titled "Payment".
                Log.d("msge", msge);
                final Dialog dialog1 = new Dialog(bridge.page);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.setContentView(R.layout.customdialogbox);
                dialog1.setCanceledOnTouchOutside(false);
                dialog1.setCancelable(false);
                TextView errtitle = (TextView) dialog1
                        .findViewById(R.id.err_title);

                TextView errtext = (TextView) dialog1
                        .findViewById(R.id.err_text);

                Typeface typeface = Typeface.createFromAsset(bridge.page.getAssets(), "DroidSans.ttf");
                errtitle.setTypeface(typeface);
                errtext.setTypeface(typeface);
                errtitle.setText("Payment");
                errtext.setText(msge);

                Button btn = (Button) dialog1.findViewById(R.id.ok_button);
                btn.setOnClickListener(new MainActivityNavAltListener(this, dialog1));
                dialog1.show();
            } else if (code.equals("35")) {


                // Code "35" gives a "Recharge" dialog whose OK button gets
                // OrderHistoryNavAltListener.
                Log.d("msge", msge);
                final Dialog dialog1 = new Dialog(bridge.page);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.setContentView(R.layout.customdialogbox);
                dialog1.setCanceledOnTouchOutside(false);
                dialog1.setCancelable(false);
                TextView errtitle = (TextView) dialog1
                        .findViewById(R.id.err_title);

                TextView errtext = (TextView) dialog1
                        .findViewById(R.id.err_text);

                Typeface typeface = Typeface.createFromAsset(bridge.page.getAssets(), "DroidSans.ttf");
                errtitle.setTypeface(typeface);
                errtext.setTypeface(typeface);
                errtitle.setText("Recharge");
                errtext.setText(msge);

                Button btn = (Button) dialog1.findViewById(R.id.ok_button);
                btn.setOnClickListener(new OrderHistoryNavAltListener(this, dialog1));
                dialog1.show();
            } else if (code.equals("70")) {


                // Code "70" is the one branch that does not log msge before building its dialog.
                final Dialog dialog1 = new Dialog(bridge.page);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.setContentView(R.layout.customdialogbox);
                dialog1.setCanceledOnTouchOutside(false);
                dialog1.setCancelable(false);
                TextView errtitle = (TextView) dialog1
                        .findViewById(R.id.err_title);

                TextView errtext = (TextView) dialog1
                        .findViewById(R.id.err_text);

                Typeface typeface = Typeface.createFromAsset(bridge.page.getAssets(), "DroidSans.ttf");
                errtitle.setTypeface(typeface);
                errtext.setTypeface(typeface);
                errtitle.setText("Payment");
                errtext.setText(msge);

                Button btn = (Button) dialog1.findViewById(R.id.ok_button);
                btn.setOnClickListener(new MainActivityNavThirdListener(this, dialog1));
                dialog1.show();

            } else if (code.equals("48")) {

                // Code "48" gives a "Payment" dialog, with MainActivityNavFourthListener on the OK
                // button.
                Log.d("msge", msge);
                final Dialog dialog1 = new Dialog(bridge.page);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.setContentView(R.layout.customdialogbox);
                dialog1.setCanceledOnTouchOutside(false);
                dialog1.setCancelable(false);
                TextView errtitle = (TextView) dialog1
                        .findViewById(R.id.err_title);

                TextView errtext = (TextView) dialog1
                        .findViewById(R.id.err_text);

                Typeface typeface = Typeface.createFromAsset(bridge.page.getAssets(), "DroidSans.ttf");
                errtitle.setTypeface(typeface);
                errtext.setTypeface(typeface);
                errtitle.setText("Payment");
                errtext.setText(msge);

                Button btn = (Button) dialog1.findViewById(R.id.ok_button);
                btn.setOnClickListener(new MainActivityNavFourthListener(this, dialog1));
                dialog1.show();

            } else if (code.equals("32")) {
                // Code "32" gives the same "Payment" dialog, with MainActivityNavFifthListener on
                // the OK button.
                Log.d("msge", msge);
                final Dialog dialog1 = new Dialog(bridge.page);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.setContentView(R.layout.customdialogbox);
                dialog1.setCanceledOnTouchOutside(false);
                dialog1.setCancelable(false);
                TextView errtitle = (TextView) dialog1
                        .findViewById(R.id.err_title);

                TextView errtext = (TextView) dialog1
                        .findViewById(R.id.err_text);

                Typeface typeface = Typeface.createFromAsset(bridge.page.getAssets(), "DroidSans.ttf");
                errtitle.setTypeface(typeface);
                errtext.setTypeface(typeface);
                errtitle.setText("Payment");
                errtext.setText(msge);

                Button btn = (Button) dialog1.findViewById(R.id.ok_button);
                btn.setOnClickListener(new MainActivityNavFifthListener(this, dialog1));
                dialog1.show();

            } else if (code.equals("24")) {

                // Code "24" gives a "Payment" dialog, with MainActivityNavSixthListener on the OK
                // button.
                Log.d("msge", msge);
                final Dialog dialog1 = new Dialog(bridge.page);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.setContentView(R.layout.customdialogbox);
                dialog1.setCanceledOnTouchOutside(false);
                dialog1.setCancelable(false);
                TextView errtitle = (TextView) dialog1
                        .findViewById(R.id.err_title);

                TextView errtext = (TextView) dialog1
                        .findViewById(R.id.err_text);

                Typeface typeface = Typeface.createFromAsset(bridge.page.getAssets(), "DroidSans.ttf");
                errtitle.setTypeface(typeface);
                errtext.setTypeface(typeface);
                errtitle.setText("Payment");
                errtext.setText(msge);

                Button btn = (Button) dialog1.findViewById(R.id.ok_button);
                btn.setOnClickListener(new MainActivityNavSixthListener(this, dialog1));
                dialog1.show();

            } else if (code.equals("25")) {

                // Code "25" gives a "Payment" dialog, with OrderHistoryNavSecondListener on the OK
                // button.
                Log.d("msge", msge);
                final Dialog dialog1 = new Dialog(bridge.page);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.setContentView(R.layout.customdialogbox);
                dialog1.setCanceledOnTouchOutside(false);
                dialog1.setCancelable(false);
                TextView errtitle = (TextView) dialog1
                        .findViewById(R.id.err_title);

                TextView errtext = (TextView) dialog1
                        .findViewById(R.id.err_text);

                Typeface typeface = Typeface.createFromAsset(bridge.page.getAssets(), "DroidSans.ttf");
                errtitle.setTypeface(typeface);
                errtext.setTypeface(typeface);
                errtitle.setText("Payment");
                errtext.setText(msge);

                Button btn = (Button) dialog1.findViewById(R.id.ok_button);
                btn.setOnClickListener(new OrderHistoryNavSecondListener(this, dialog1));
                dialog1.show();

            } else if (code.equals("26")) {

                // Code "26" gives a "Payment" dialog whose listener dismisses it and starts
                // MainActivity without finishing the page.
                Log.d("msge", msge);

                final Dialog dialog1 = new Dialog(bridge.page);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.setContentView(R.layout.customdialogbox);
                dialog1.setCanceledOnTouchOutside(false);
                dialog1.setCancelable(false);
                TextView errtitle = (TextView) dialog1
                        .findViewById(R.id.err_title);

                TextView errtext = (TextView) dialog1
                        .findViewById(R.id.err_text);

                Typeface typeface = Typeface.createFromAsset(bridge.page.getAssets(), "DroidSans.ttf");
                errtitle.setTypeface(typeface);
                errtext.setTypeface(typeface);
                errtitle.setText("Payment");
                errtext.setText(msge);

                Button btn = (Button) dialog1.findViewById(R.id.ok_button);
                btn.setOnClickListener(new ToastResultMainListener26(this, dialog1));
                dialog1.show();

            } else if (code.equals("31")) {


                // Code "31" gives a "Payment" dialog handled by ToastResultMainListener31, which
                // acts like the "26" listener.
                Log.d("msge", msge);
                final Dialog dialog1 = new Dialog(bridge.page);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.setContentView(R.layout.customdialogbox);
                dialog1.setCanceledOnTouchOutside(false);
                dialog1.setCancelable(false);
                TextView errtitle = (TextView) dialog1
                        .findViewById(R.id.err_title);

                TextView errtext = (TextView) dialog1
                        .findViewById(R.id.err_text);

                Typeface typeface = Typeface.createFromAsset(bridge.page.getAssets(), "DroidSans.ttf");
                errtitle.setTypeface(typeface);
                errtext.setTypeface(typeface);
                errtitle.setText("Payment");
                errtext.setText(msge);

                Button btn = (Button) dialog1.findViewById(R.id.ok_button);
                btn.setOnClickListener(new ToastResultMainListener31(this, dialog1));
                dialog1.show();

            } else if (code.equals("23")) {


                // "23" is the last string tried; a code that fails this test leaves run without
                // showing anything.
                Log.d("msge", msge);
                final Dialog dialog1 = new Dialog(bridge.page);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.setContentView(R.layout.customdialogbox);
                dialog1.setCanceledOnTouchOutside(false);
                dialog1.setCancelable(false);
                TextView errtitle = (TextView) dialog1
                        .findViewById(R.id.err_title);

                TextView errtext = (TextView) dialog1
                        .findViewById(R.id.err_text);

                Typeface typeface = Typeface.createFromAsset(bridge.page.getAssets(), "DroidSans.ttf");
                errtitle.setTypeface(typeface);
                errtext.setTypeface(typeface);
                errtitle.setText("Payment");
                errtext.setText(msge);

                Button btn = (Button) dialog1.findViewById(R.id.ok_button);
                btn.setOnClickListener(new MainActivityNavListener(this, dialog1));
                dialog1.show();


            }

        }
    }

}
