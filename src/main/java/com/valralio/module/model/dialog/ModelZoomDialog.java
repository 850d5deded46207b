/*
 * Bottom popup that scales the model with a SeekBar in percent. onCreate fetches the range from
 * QtTool.getModelZoomRange before initView runs. The range is read as [min, current, max] scale
 * factors and shown multiplied by 100. Each progress change is clamped to that range, converted
 * back to a factor, and passed to QtTool.zoomModel together with the checkbox state. Opening calls
 * jpushUp(true) and stackInsert(true), dismissing calls jpushUp(false), and Reset calls
 * stackBackWard(true).
 */
package com.valralio.module.model.dialog;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.valralio.module.model.R;
import com.valralio.module.model.utils.QtTool;

import java.util.Arrays;

/**
 * 模型缩放滚轴
 */
public class ModelZoomDialog extends BottomPopupView {
    /**
     * Holds the fractions [min, current, max] and is set once in onCreate.
     */
    private float[] mModelZoomRange;

    public ModelZoomDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_model_zoom;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mModelZoomRange = QtTool.getModelZoomRange();
        initView(getPopupContentView());
        QtTool.jpushUp(true);
        QtTool.stackInsert(true);
    }

    private void initView(View root) {
        TextView tvZoomValue = root.findViewById(R.id.tvZoomValue);
        TextView tvReset = root.findViewById(R.id.tvReset);
        SeekBar sbModelZoom = root.findViewById(R.id.sbModelZoom);
        ImageView ivClose = root.findViewById(R.id.ivClose);
        TextView tvZoomMin = root.findViewById(R.id.tvZoomMin);
        TextView tvZoomMax = root.findViewById(R.id.tvZoomMax);
        CheckBox cbText = root.findViewById(R.id.cbText);

        ivClose.setOnClickListener(v -> dismiss());
        tvReset.setOnClickListener(v -> QtTool.stackBackWard(true));

        // With no range, Close and Reset still work, but the bar and labels are left unconfigured
        // and no zoom listener is added.
        if (mModelZoomRange == null) return;
        // The int cast truncates. For example, a range of 0.5, 1.0 and 2.0 gives min 50, value 100
        // and max 200.
        int min = (int) (mModelZoomRange[0] * 100);
        int max = (int) (mModelZoomRange[2] * 100);
        int value = (int) (mModelZoomRange[1] * 100);
        tvZoomMin.setText(min + "%");
        tvZoomMax.setText(max + "%");
        tvZoomValue.setText(value + "%");

        Log.d("ModelZoomDialog", "ModelZoomRange:" + Arrays.toString(mModelZoomRange));
        // setMin exists only from API 26. Below that the bar's floor stays 0, which is why
        // onProgressChanged clamps to min.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            sbModelZoom.setMin(min);
        }
        sbModelZoom.setMax(max);
        // The initial progress is set before the listener is attached, so it does not call
        // zoomModel.
        sbModelZoom.setProgress(value);
        sbModelZoom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // For example, on an older device with min 50, dragging to 30 is treated as 50.
                // The label and the zoom use 50 while the thumb stays at 30.
                if (progress < min) {
                    progress = min;
                }
                if (progress > max) {
                    progress = max;
                }
                tvZoomValue.setText(progress + "%");
                // 150 percent becomes a factor of 1.5. zoomModel is called on every change while
                // dragging, whether or not it came from the user.
                float zoom = progress / 100f;
                Log.d("zoomModel", "zoomModel:" + zoom);
                QtTool.zoomModel(zoom, cbText.isChecked());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    protected void onDismiss() {
        // Notifies QtTool before the base dismissal runs.
        QtTool.jpushUp(false);
        super.onDismiss();
    }
}
