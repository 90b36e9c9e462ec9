/*
 * Shows two titles from a RecyclerData item in a dialog window sized like the others here: full
 * width, wrapped height, a dimmed background and a transparent inset margin. onCreate inflates the
 * binding, sets up the window and then calls setData, which needs that binding; the OK button
 * dismisses the dialog.
 */
package com.oblerel.andro.monitor.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.oblerel.andro.monitor.R;
import com.oblerel.andro.monitor.databinding.PoolDialogBinding;
import com.oblerel.andro.monitor.recyclerview.RecyclerData;

public class PoolDialog extends Dialog implements android.view.View.OnClickListener {

    private static final String TAG = "PoolDialog";

    private Activity mContext;
    private PoolDialogBinding binding;
    private RecyclerData recyclerData;

    public static final int DIALOG_MARGIN = 40;

    public PoolDialog(Activity context, RecyclerData recyclerData) {
        super(context);
        this.mContext = context;
        this.recyclerData = recyclerData;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = PoolDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnOk.setOnClickListener(this);
        final Display display = mContext.getWindowManager().getDefaultDisplay();

        final DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = mContext.getResources().getDisplayMetrics().density;
        int heightPixels = outMetrics.heightPixels;
        int widthPixels = outMetrics.widthPixels;

        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0.7f;
        getWindow().setAttributes(params);

        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        // InsetDrawable takes the margin in pixels, so the gap is the same 40 pixels on every
        // screen density.
        InsetDrawable inset = new InsetDrawable(back, DIALOG_MARGIN);
        getWindow().setBackgroundDrawable(inset);
        setData();
    }

   public void setData() {
       binding.tv0.setText(this.recyclerData.getTitle1());
       // INVISIBLE rather than GONE, so the middle line keeps its space in the layout and tv0 and
       // tv2 stay where the layout puts them.
       binding.tv1.setVisibility(View.INVISIBLE);
       binding.tv2.setText(this.recyclerData.getTitle2());
    }

    @Override
    public void onClick(View v) {
        // Only the OK button is registered with this listener, and it closes the dialog.
        switch (v.getId()) {
            case R.id.btn_ok:
                dismiss();
                break;
            default:
                break;
        }
    	}	
}
