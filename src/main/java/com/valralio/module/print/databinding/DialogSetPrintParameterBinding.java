/*
 * Gives typed access to the print-parameter dialog layout, whose ConstraintLayout root holds 34
 * required child views: ImageViews, TextViews, layout containers, an EditText for the print count,
 * two SeekBars and a RecyclerView. inflate builds the tree from dialog_set_print_parameter and
 * hands the root to bind. bind resolves each child by id in sorted id-name order and either
 * constructs the binding with every reference or throws a NullPointerException naming the first
 * missing id. Two names overlap: the private rootView_ field is the layout root returned by
 * getRoot, while the public rootView field is a separate LinearLayout child with id root_view.
 */
package com.valralio.module.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.module.print.R;

public final class DialogSetPrintParameterBinding implements ViewBinding {
    /**
     * The whole layout's root, returned by getRoot; not the public rootView field.
     */
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final TextView btnReset;

    @NonNull
    public final ConstraintLayout clPrintingSpeed;

    @NonNull
    public final ConstraintLayout clTaskSettings;

    @NonNull
    public final EditText etPrintNum;

    /**
     * Bound from the id image_view; besides rootView, it is the only field whose name is not its
     * id verbatim.
     */
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView ivIncreasePrintNum;

    @NonNull
    public final ImageView ivReducePrintNum;

    @NonNull
    public final ImageView ivSelectPrintSize;

    @NonNull
    public final ImageView ivWarning;

    @NonNull
    public final LinearLayout llPrintNum;

    @NonNull
    public final LinearLayout llPrintSize;

    /**
     * A LinearLayout found inside the root under id root_view. Because it is a child, calls meant
     * for the whole dialog should go through getRoot instead.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Required like every other field: a layout without this RecyclerView makes bind throw rather
     * than leave it null.
     */
    @NonNull
    public final RecyclerView rvPrintingSpeed;

    /**
     * The two SeekBars are only stored; nothing here sets their range or listeners.
     */
    @NonNull
    public final SeekBar sbNozzleTargetTemperature;

    @NonNull
    public final SeekBar sbTargetTemperature;

    /**
     * The TextViews from here down are stored in the same id-name order in which bind looks them
     * up.
     */
    @NonNull
    public final TextView tvBedMaxTemp;

    @NonNull
    public final TextView tvBedMinTemp;

    @NonNull
    public final TextView tvCompensationX;

    @NonNull
    public final TextView tvCompensationY;

    @NonNull
    public final TextView tvCompensationZ;

    @NonNull
    public final TextView tvDeviceModel;

    @NonNull
    public final TextView tvMaterial;

    @NonNull
    public final TextView tvNozzleMaxTemp;

    @NonNull
    public final TextView tvNozzleMinTemp;

    @NonNull
    public final TextView tvNozzleTargetTemperature;

    @NonNull
    public final TextView tvPrintNum;

    @NonNull
    public final TextView tvPrintSettings;

    @NonNull
    public final TextView tvPrintSize;

    @NonNull
    public final TextView tvPrintSizeValue;

    @NonNull
    public final TextView tvPrintingSpeed;

    @NonNull
    public final TextView tvTargetTemperature;

    @NonNull
    public final TextView tvTaskSettings;

    /**
     * Parameter order must match the argument order at the return in bind. Many parameters share a
     * type, so a swap there still compiles but binds the wrong views.
     */
    private DialogSetPrintParameterBinding(@NonNull ConstraintLayout rootView_,
            @NonNull ImageView btnBack, @NonNull TextView btnConfirm, @NonNull TextView btnReset,
            @NonNull ConstraintLayout clPrintingSpeed, @NonNull ConstraintLayout clTaskSettings,
            @NonNull EditText etPrintNum, @NonNull ImageView imageView,
            @NonNull ImageView ivIncreasePrintNum, @NonNull ImageView ivReducePrintNum,
            @NonNull ImageView ivSelectPrintSize, @NonNull ImageView ivWarning,
            @NonNull LinearLayout llPrintNum, @NonNull LinearLayout llPrintSize,
            @NonNull LinearLayout rootView, @NonNull RecyclerView rvPrintingSpeed,
            @NonNull SeekBar sbNozzleTargetTemperature, @NonNull SeekBar sbTargetTemperature,
            @NonNull TextView tvBedMaxTemp, @NonNull TextView tvBedMinTemp,
            @NonNull TextView tvCompensationX, @NonNull TextView tvCompensationY,
            @NonNull TextView tvCompensationZ, @NonNull TextView tvDeviceModel,
            @NonNull TextView tvMaterial, @NonNull TextView tvNozzleMaxTemp,
            @NonNull TextView tvNozzleMinTemp, @NonNull TextView tvNozzleTargetTemperature,
            @NonNull TextView tvPrintNum, @NonNull TextView tvPrintSettings,
            @NonNull TextView tvPrintSize, @NonNull TextView tvPrintSizeValue,
            @NonNull TextView tvPrintingSpeed, @NonNull TextView tvTargetTemperature,
            @NonNull TextView tvTaskSettings) {
        // rootView_ here is the layout root, while in bind the local of that name is the root_view
        // child; the two names swap roles between the methods.
        this.rootView_ = rootView_;
        this.btnBack = btnBack;
        this.btnConfirm = btnConfirm;
        this.btnReset = btnReset;
        this.clPrintingSpeed = clPrintingSpeed;
        this.clTaskSettings = clTaskSettings;
        this.etPrintNum = etPrintNum;
        this.imageView = imageView;
        this.ivIncreasePrintNum = ivIncreasePrintNum;
        this.ivReducePrintNum = ivReducePrintNum;
        this.ivSelectPrintSize = ivSelectPrintSize;
        this.ivWarning = ivWarning;
        this.llPrintNum = llPrintNum;
        this.llPrintSize = llPrintSize;
        // Receives the root_view child, not the layout root.
        this.rootView = rootView;
        this.rvPrintingSpeed = rvPrintingSpeed;
        this.sbNozzleTargetTemperature = sbNozzleTargetTemperature;
        this.sbTargetTemperature = sbTargetTemperature;
        this.tvBedMaxTemp = tvBedMaxTemp;
        this.tvBedMinTemp = tvBedMinTemp;
        this.tvCompensationX = tvCompensationX;
        this.tvCompensationY = tvCompensationY;
        this.tvCompensationZ = tvCompensationZ;
        this.tvDeviceModel = tvDeviceModel;
        this.tvMaterial = tvMaterial;
        this.tvNozzleMaxTemp = tvNozzleMaxTemp;
        this.tvNozzleMinTemp = tvNozzleMinTemp;
        this.tvNozzleTargetTemperature = tvNozzleTargetTemperature;
        this.tvPrintNum = tvPrintNum;
        this.tvPrintSettings = tvPrintSettings;
        this.tvPrintSize = tvPrintSize;
        this.tvPrintSizeValue = tvPrintSizeValue;
        this.tvPrintingSpeed = tvPrintingSpeed;
        this.tvTargetTemperature = tvTargetTemperature;
        this.tvTaskSettings = tvTaskSettings;
    }

    /**
     * Returns the ConstraintLayout root rather than the LinearLayout in rootView, as the
     * ViewBinding contract expects of getRoot.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static DialogSetPrintParameterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root comes back detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSetPrintParameterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root even when a
        // parent is given; attaching is done separately below.
        View root = inflater.inflate(R.layout.dialog_set_print_parameter, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or addView fails with a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSetPrintParameterBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so the code after the labelled block knows which
        // view was missing.
        int id;
        missingId: {
            // findChildViewById searches the root's descendants. The first absent id in this
            // sequence decides the exception, so if btnBack and tvMaterial are both missing, only
            // btnBack is reported.
            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btnReset;
            TextView btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }

            // Both ConstraintLayout children are looked up by id; the root's own type is not
            // checked until the return.
            id = R.id.clPrintingSpeed;
            ConstraintLayout clPrintingSpeed = ViewBindings.findChildViewById(rootView, id);
            if (clPrintingSpeed == null) {
                break missingId;
            }

            id = R.id.clTaskSettings;
            ConstraintLayout clTaskSettings = ViewBindings.findChildViewById(rootView, id);
            if (clTaskSettings == null) {
                break missingId;
            }

            // The print-count field must be an EditText; a plain TextView under this id would fail
            // the cast at this assignment.
            id = R.id.etPrintNum;
            EditText etPrintNum = ViewBindings.findChildViewById(rootView, id);
            if (etPrintNum == null) {
                break missingId;
            }

            // The id is image_view while the field is imageView, so renaming the id in the layout
            // means changing this line.
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.ivIncreasePrintNum;
            ImageView ivIncreasePrintNum = ViewBindings.findChildViewById(rootView, id);
            if (ivIncreasePrintNum == null) {
                break missingId;
            }

            id = R.id.ivReducePrintNum;
            ImageView ivReducePrintNum = ViewBindings.findChildViewById(rootView, id);
            if (ivReducePrintNum == null) {
                break missingId;
            }

            id = R.id.ivSelectPrintSize;
            ImageView ivSelectPrintSize = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectPrintSize == null) {
                break missingId;
            }

            id = R.id.ivWarning;
            ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
            if (ivWarning == null) {
                break missingId;
            }

            // llPrintNum and llPrintSize must be LinearLayouts; a different container type under
            // these ids fails the cast.
            id = R.id.llPrintNum;
            LinearLayout llPrintNum = ViewBindings.findChildViewById(rootView, id);
            if (llPrintNum == null) {
                break missingId;
            }

            // Every lookup starts from the layout root, not from containers found earlier such as
            // llPrintSize or root_view.
            id = R.id.llPrintSize;
            LinearLayout llPrintSize = ViewBindings.findChildViewById(rootView, id);
            if (llPrintSize == null) {
                break missingId;
            }

            // Local rootView_ is the child LinearLayout with id root_view, distinct from the
            // parameter rootView being searched.
            id = R.id.root_view;
            LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
            if (rootView_ == null) {
                break missingId;
            }

            id = R.id.rvPrintingSpeed;
            RecyclerView rvPrintingSpeed = ViewBindings.findChildViewById(rootView, id);
            if (rvPrintingSpeed == null) {
                break missingId;
            }

            // Both SeekBars must be present; the nozzle one comes first by id order.
            id = R.id.sbNozzleTargetTemperature;
            SeekBar sbNozzleTargetTemperature = ViewBindings.findChildViewById(rootView, id);
            if (sbNozzleTargetTemperature == null) {
                break missingId;
            }

            id = R.id.sbTargetTemperature;
            SeekBar sbTargetTemperature = ViewBindings.findChildViewById(rootView, id);
            if (sbTargetTemperature == null) {
                break missingId;
            }

            // The temperature-limit TextViews are looked up like the rest; bind fills in no text.
            id = R.id.tvBedMaxTemp;
            TextView tvBedMaxTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvBedMaxTemp == null) {
                break missingId;
            }

            id = R.id.tvBedMinTemp;
            TextView tvBedMinTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvBedMinTemp == null) {
                break missingId;
            }

            id = R.id.tvCompensationX;
            TextView tvCompensationX = ViewBindings.findChildViewById(rootView, id);
            if (tvCompensationX == null) {
                break missingId;
            }

            id = R.id.tvCompensationY;
            TextView tvCompensationY = ViewBindings.findChildViewById(rootView, id);
            if (tvCompensationY == null) {
                break missingId;
            }

            // Three compensation TextViews, X, Y and Z, are each required; losing tvCompensationZ
            // alone still fails the whole bind.
            id = R.id.tvCompensationZ;
            TextView tvCompensationZ = ViewBindings.findChildViewById(rootView, id);
            if (tvCompensationZ == null) {
                break missingId;
            }

            id = R.id.tvDeviceModel;
            TextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceModel == null) {
                break missingId;
            }

            id = R.id.tvMaterial;
            TextView tvMaterial = ViewBindings.findChildViewById(rootView, id);
            if (tvMaterial == null) {
                break missingId;
            }

            id = R.id.tvNozzleMaxTemp;
            TextView tvNozzleMaxTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvNozzleMaxTemp == null) {
                break missingId;
            }

            id = R.id.tvNozzleMinTemp;
            TextView tvNozzleMinTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvNozzleMinTemp == null) {
                break missingId;
            }

            id = R.id.tvNozzleTargetTemperature;
            TextView tvNozzleTargetTemperature = ViewBindings.findChildViewById(rootView, id);
            if (tvNozzleTargetTemperature == null) {
                break missingId;
            }

            // tvPrintNum is a TextView distinct from the etPrintNum EditText, and both are
            // required.
            id = R.id.tvPrintNum;
            TextView tvPrintNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPrintNum == null) {
                break missingId;
            }

            id = R.id.tvPrintSettings;
            TextView tvPrintSettings = ViewBindings.findChildViewById(rootView, id);
            if (tvPrintSettings == null) {
                break missingId;
            }

            id = R.id.tvPrintSize;
            TextView tvPrintSize = ViewBindings.findChildViewById(rootView, id);
            if (tvPrintSize == null) {
                break missingId;
            }

            // tvPrintSizeValue comes after tvPrintSize and before tvPrintingSpeed because
            // uppercase S sorts before lowercase i.
            id = R.id.tvPrintSizeValue;
            TextView tvPrintSizeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPrintSizeValue == null) {
                break missingId;
            }

            id = R.id.tvPrintingSpeed;
            TextView tvPrintingSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvPrintingSpeed == null) {
                break missingId;
            }

            id = R.id.tvTargetTemperature;
            TextView tvTargetTemperature = ViewBindings.findChildViewById(rootView, id);
            if (tvTargetTemperature == null) {
                break missingId;
            }

            // This is the last lookup; reaching the return below means all 34 children were found.
            id = R.id.tvTaskSettings;
            TextView tvTaskSettings = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskSettings == null) {
                break missingId;
            }

            // The parameter rootView is cast to ConstraintLayout for the root slot, and the local
            // rootView_ fills the rootView field. A layout whose root is another type throws
            // ClassCastException here.
            return new DialogSetPrintParameterBinding((ConstraintLayout) rootView, btnBack,
                    btnConfirm, btnReset, clPrintingSpeed, clTaskSettings, etPrintNum, imageView,
                    ivIncreasePrintNum, ivReducePrintNum, ivSelectPrintSize, ivWarning, llPrintNum,
                    llPrintSize, rootView_, rvPrintingSpeed, sbNozzleTargetTemperature,
                    sbTargetTemperature, tvBedMaxTemp, tvBedMinTemp, tvCompensationX,
                    tvCompensationY, tvCompensationZ, tvDeviceModel, tvMaterial, tvNozzleMaxTemp,
                    tvNozzleMinTemp, tvNozzleTargetTemperature, tvPrintNum, tvPrintSettings,
                    tvPrintSize, tvPrintSizeValue, tvPrintingSpeed, tvTargetTemperature,
                    tvTaskSettings);
        }
        // Only reached via break, with id naming the first missing view; getResourceName gives its
        // full name, for example one ending in id/tvTaskSettings.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
