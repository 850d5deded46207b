/*
 * Bottom popup that moves or rotates the 3D model through QtTool using ruler controls. viewType 0
 * shows X and Y rulers seeded from QtTool.getMovingRange. Any other value also shows a Z ruler,
 * and every ruler starts at 0 within -180 to 180. Each ruler listener sends the difference between
 * the previous and new reading, not the absolute reading, then stores the new reading in
 * lastValueX, lastValueY or lastValueZ. Those fields must therefore always match what the rulers
 * show. Opening calls jpushUp(true) and stackInsert(true), dismissing calls jpushUp(false), and
 * Reset calls stackBackWard(true).
 */
package com.valralio.module.model.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.valralio.module.model.R;
import com.valralio.module.model.utils.QtTool;
import com.valralio.module.model.view.rulerview.tapelibrary.TapeView;

/**
 * 模型移动/旋转
 */
public class ModelMoveDialog extends BottomPopupView {
    /**
     * Fixed at construction. It picks the title, the unit suffix, the rulers shown and whether X/Y
     * drags call moveModel or rotateModel.
     */
    private int viewType = 0;//0移动 其他旋转
    /**
     * Only read in move mode. Indexes 0 and 1 seed the X and Y readouts and last values. Indexes 2
     * to 3 and 4 to 5 are passed after them as the next two setValue arguments of the X and Y
     * rulers.
     */
    private float[] mModelMovingRange;
    /**
     * Mirrors the checkbox and is passed as the last argument to every QtTool move and rotate
     * call.
     */
    private boolean isApplyAll = false;
    private float lastValueX = 0;
    private float lastValueY = 0;
    private float lastValueZ = 0;

    public ModelMoveDialog(@NonNull Context context, int viewType) {
        super(context);
        this.viewType = viewType;
        if (viewType == 0) {
            // In rotation mode this stays null unless the checkbox is toggled. The rotation branch
            // of initView never reads it.
            mModelMovingRange = QtTool.getMovingRange(false);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_edit_printer_ruler;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Views are wired before QtTool is notified, so listeners exist before the popup is
        // announced.
        initView(getPopupContentView());
        QtTool.jpushUp(true);
        QtTool.stackInsert(true);
    }

    private void initView(View root) {
        TextView tvTitle = root.findViewById(R.id.tvTitle);
        TextView tvRulerValueX = root.findViewById(R.id.tvRulerValueX);
        TextView tvRulerValueY = root.findViewById(R.id.tvRulerValueY);
        TextView tvRulerValueZ = root.findViewById(R.id.tvRulerValueZ);
        TextView tvReset = root.findViewById(R.id.tvReset);
        TapeView viewRulerX = root.findViewById(R.id.viewRulerX);
        TapeView viewRulerY = root.findViewById(R.id.viewRulerY);
        TapeView viewRulerZ = root.findViewById(R.id.viewRulerZ);
        ConstraintLayout clRulerZ = root.findViewById(R.id.clRulerZ);
        ImageView ivClose = root.findViewById(R.id.ivClose);
        CheckBox cbText = root.findViewById(R.id.cbText);
        LinearLayout layout = root.findViewById(R.id.root_view);

        String rulerValueStr = viewType == 0 ? "mm" : "°";

        tvReset.setOnClickListener(v -> QtTool.stackBackWard(true));
        // Toggling fetches the range again with the new flag and runs initView again. This
        // re-registers every listener and resets the rulers and last values. In rotation mode,
        // that returns everything to 0.
        cbText.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isApplyAll = isChecked;
            mModelMovingRange = QtTool.getMovingRange(isChecked);
            initView(root);
        });
        ivClose.setOnClickListener(v -> dismiss());
        viewRulerX.setOnValueChangeListener(data -> {
            tvRulerValueX.setText(((int) data) + rulerValueStr);
            // Equal readings send nothing. For example, in move mode with lastValueX 10 and a new
            // reading of 13, this calls moveModel(-3, 0, isApplyAll) and then stores 13.
            if (data != lastValueX) {
                if (viewType == 0) {
                    QtTool.moveModel(lastValueX - data, 0, isApplyAll);
                } else {
                    QtTool.rotateModel(lastValueX - data, 0, 0, isApplyAll);
                }
                lastValueX = data;
            }
        });
        viewRulerY.setOnValueChangeListener(data -> {
            tvRulerValueY.setText(((int) data) + rulerValueStr);
            if (data != lastValueY) {
                if (viewType == 0) {
                    QtTool.moveModel(0, lastValueY - data, isApplyAll);
                } else {
                    QtTool.rotateModel(0, lastValueY - data, 0, isApplyAll);
                }
                lastValueY = data;
            }
        });
        // The Z ruler is made visible only in the rotation branch below, and its listener always
        // rotates around the third axis.
        viewRulerZ.setOnValueChangeListener(data -> {
            tvRulerValueZ.setText(((int) data) + rulerValueStr);
            if (data != lastValueZ) {
                QtTool.rotateModel(0, 0, lastValueZ - data, isApplyAll);
                lastValueZ = data;
            }
        });
        if (viewType == 0) {
            tvTitle.setText(getContext().getString(R.string.device_edit_model_btn_move));
            tvRulerValueX.setText(((int) mModelMovingRange[0]) + rulerValueStr);
            tvRulerValueY.setText(((int) mModelMovingRange[1]) + rulerValueStr);
            // Starting from the model's current position means the first drag yields a delta
            // relative to where the model is, not relative to 0.
            lastValueX = mModelMovingRange[0];
            lastValueY = mModelMovingRange[1];
            viewRulerX.setValue(mModelMovingRange[0], mModelMovingRange[2], mModelMovingRange[3], 1f, 5);
            viewRulerY.setValue(mModelMovingRange[1], mModelMovingRange[4], mModelMovingRange[5], 1f, 5);
        } else {
            tvTitle.setText(getContext().getString(R.string.device_edit_model_btn_rotate));
            clRulerZ.setVisibility(View.VISIBLE);
            tvRulerValueX.setText(0 + rulerValueStr);
            tvRulerValueY.setText(0 + rulerValueStr);
            tvRulerValueZ.setText(0 + rulerValueStr);
            lastValueX = 0;
            lastValueY = 0;
            lastValueZ = 0;
            // Rotation rulers always start at 0, so each opening measures rotation from the
            // model's present orientation.
            viewRulerX.setValue(0, -180, 180, 1f, 5);
            viewRulerY.setValue(0, -180, 180, 1f, 5);
            viewRulerZ.setValue(0, -180, 180, 1f, 5);
        }
    }

    @Override
    protected void onDismiss() {
        // Notifies QtTool before the base dismissal runs.
        QtTool.jpushUp(false);
        super.onDismiss();
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at half the screen height. For example, a 2000 px screen gives 1000 px.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .5f);
    }
}
