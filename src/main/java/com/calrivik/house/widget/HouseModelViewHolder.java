/*
 * Fills one house-model row. The constructor tags the view with this holder. bind loads the model
 * picture through QCloudApi.housePictureUrl and shows the model name with its formatted floor
 * area, plus its direction.
 */
package com.calrivik.house.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hg.android.utils.ImageLoaderOptions;
import com.hg.api.model.RealEstateHouseModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.HouseFormatUtils;
import com.calrivik.house.utils.QCloudApi;

public class HouseModelViewHolder {
    public final View itemView;

    public HouseModelViewHolder(View itemView) {
        this.itemView = itemView;
        // The tag lets code holding only the view get this holder back with getTag.
        this.itemView.setTag(this);
    }

    /**
     * The child views are looked up with findViewById on every bind call rather than being cached
     * in fields.
     */
    public void bind(RealEstateHouseModel model) {
        ImageView modelIcon = (ImageView) itemView.findViewById(R.id.iv_model);
        TextView tvModel = (TextView) itemView.findViewById(R.id.tv_model);
        TextView tvDirection = (TextView) itemView.findViewById(R.id.tv_direction);

        ImageLoader.getInstance().displayImage(QCloudApi.housePictureUrl(model.picture()),
                modelIcon, ImageLoaderOptions.defaultOptions());

        // The text is the name, two spaces, floorage through formatNumber, then the u_sqm unit
        // string.
        tvModel.setText(model.name() + "  " + HouseFormatUtils.formatNumber(model.floorage()) + itemView.getContext().getString(R.string.u_sqm));
        tvDirection.setText(model.direction());
    }
}
