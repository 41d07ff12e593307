/*
 * Opens a dialog as soon as the activity is created, asking for a name, a country code and a
 * number, and saves a complete entry to the white list through CheckEverything. In white-list
 * mode, numbers absent from this list are the ones whose calls get ended. The activity sets no
 * layout of its own, and every button path calls finish(). The dialog is shown before Info records
 * the screen view.
 */
package com.torlalio.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.zenvevan.CheckEverything;
import com.melralio.callblocker.R;
import com.pojo.Info;
import com.rengwuxian.materialedittext.MaterialEditText;

import es.dmoral.toasty.Toasty;

//to add a number to the white list so its calls are not blocked
public class WhiteListCreateActivity extends AppCompatActivity {
    public CheckEverything checkEverything;
    public Info info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkEverything=new CheckEverything(getApplicationContext());
        openDialog();
        info=new Info(getApplicationContext());
        info.setTrackScreen("Add to White List");
    }

    private void openDialog(){
        // No parent view is passed because the dialog provides the container for the inflated
        // layout.
        @SuppressLint("InflateParams") View subView= LayoutInflater.from(this).inflate(R.layout.dialog_layout,null);
        final MaterialEditText name=(MaterialEditText) subView.findViewById(R.id.contact_title);
        final MaterialEditText number=(MaterialEditText) subView.findViewById(R.id.contact_number);
        final MaterialEditText code=(MaterialEditText) subView.findViewById(R.id.country);

        AlertDialog.Builder dialog=new AlertDialog.Builder(WhiteListCreateActivity.this);
        dialog.setTitle("Add");

        dialog.setView(subView);

        // Back presses and outside touches cannot close the dialog, so the activity ends only
        // through its OK or Cancel button.
        dialog.setCancelable(false);

        dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Each of the three fields must hold some non-whitespace text; the check trims the
                // values, but the strings saved below are not trimmed.
                if((code.getText().toString().trim().length()>0)&&(number.getText().toString().trim().length()>0)
                        &&name.getText().toString().trim().length()>0){
                    // The saved number is "+" followed by the code and then the number, so code 44
                    // with number 1234567 gives "+441234567", the form later compared against
                    // incoming numbers in white-list mode.
                    String inComingNumber="+"+(code.getText().toString())+(number.getText().toString());
                    String name1=name.getText().toString();

                    checkEverything.saveIntoWhiteList(name1,inComingNumber);
                    finish();
                }
                else{
                    // Incomplete input closes the dialog and ends the activity without saving, and
                    // the error toast tells the user that all fields are needed.
                    dialog.dismiss();
                    finish();
                    Toasty.error(WhiteListCreateActivity.this, "All fields are mandatory !!",
                            Toast.LENGTH_SHORT,
                            true).show();

                }

            }
        });

        dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        dialog.show();

    }
}
