/*
 * Shared row holder for several kinds of listing. The constructor caches the picture, title,
 * price, info, shelf, address and traits views. Each bind method stores its object in data and
 * then fills the views in the same order: first picture, title, price, address, info line, traits.
 * Price formats differ by type: sale or monthly for Office and Shop, formatWan totals for
 * OldHouse, per-square-metre for RealEstate, a truncated monthly figure for RentHouse. Only
 * bindGeneralHouse changes shelfView, deriving its text, colours, enabled state and visibility
 * from the review, entrust and shelf status.
 */
package com.calrivik.house.widget;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hg.android.utils.CollectionUtils;
import com.hg.android.utils.ImageLoaderOptions;
import com.hg.api.model.GeneralHouse;
import com.hg.api.model.Office;
import com.hg.api.model.OldHouse;
import com.hg.api.model.RealEstate;
import com.hg.api.model.RentHouse;
import com.hg.api.model.Shop;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.HouseFormatUtils;
import com.calrivik.house.utils.QCloudApi;

public class HouseViewHolder {

    public View itemView;

    private final ImageView pictureView;

    public final TextView titleView;

    public final TextView priceView;

    public final TextView infoView;

    public final TextView shelfView;

    public final TextView addressView;

    TraitsView traitsView;

    /**
     * Holds an Office, Shop, OldHouse, RealEstate, RentHouse or GeneralHouse, depending on which
     * bind method ran last.
     */
    public Object data;

    public HouseViewHolder(View itemView) {
        this.itemView = itemView;
        // The tag lets code holding only the view get this holder back with getTag.
        this.itemView.setTag(this);

        pictureView = (ImageView) itemView.findViewById(R.id.iv_house);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        priceView = (TextView) itemView.findViewById(R.id.tv_price);
        infoView = (TextView) itemView.findViewById(R.id.tv_info);
        shelfView = (TextView) itemView.findViewById(R.id.tv_shelf);
        addressView = (TextView) itemView.findViewById(R.id.tv_address);
        traitsView = (TraitsView) itemView.findViewById(R.id.traitsView);
    }

    public void bindOffice(Office o) {
        data = o;

        // Only the first picture is shown; an empty list sends null to housePictureUrl.
        String picture = CollectionUtils.isEmpty(o.pictures()) ? null : o.pictures().get(0);
        ImageLoader.getInstance().displayImage(QCloudApi.housePictureUrl(picture), pictureView,
                ImageLoaderOptions.defaultOptions());

        titleView.setText(o.name());

        // Sale listings show totalPrice through formatWan with the u_wan_yuan unit; all others
        // show monthPrice through formatNumber with the per-month unit.
        if (o.isSell()) {
            priceView.setText(HouseFormatUtils.formatWan(o.totalPrice()) + itemView.getContext().getString(R.string.u_wan_yuan));
        } else {
            priceView.setText(HouseFormatUtils.formatNumber(o.monthPrice()) + itemView.getContext().getString(R.string.u_yuan_month));
        }

        addressView.setText(o.address());

        // The storey prefix appears only when storey is non-empty and ends with a space, e.g.
        // storey "12" puts the fixed label, "12" and a space before the area text.
        String floor = "";
        if (!TextUtils.isEmpty(o.storey())) {
            floor = "楼层" + o.storey() + " ";
        }
        infoView.setText(floor + "面积" + HouseFormatUtils.formatNumber(o.floorage()) + itemView.getContext().getString(R.string.u_sqm_symbol));

        traitsView.setTraits(o.traits());
    }

    /**
     * Follows the same layout and price and storey rules as bindOffice, applied to a Shop.
     */
    public void bindShop(Shop s) {
        data = s;

        String picture = CollectionUtils.isEmpty(s.pictures()) ? null : s.pictures().get(0);
        ImageLoader.getInstance().displayImage(QCloudApi.housePictureUrl(picture), pictureView,
                ImageLoaderOptions.defaultOptions());

        titleView.setText(s.name());

        if (s.isSell()) {
            priceView.setText(HouseFormatUtils.formatWan(s.totalPrice()) + itemView.getContext().getString(R.string.u_wan_yuan));
        } else {
            priceView.setText(HouseFormatUtils.formatNumber(s.monthPrice()) + itemView.getContext().getString(R.string.u_yuan_month));
        }

        addressView.setText(s.address());

        String floor = "";
        if (!TextUtils.isEmpty(s.storey())) {
            floor = "楼层" + s.storey() + " ";
        }
        infoView.setText(floor + "面积" + HouseFormatUtils.formatNumber(s.floorage()) + itemView.getContext().getString(R.string.u_sqm_symbol));

        traitsView.setTraits(s.traits());
    }

    public void bindOldHouse(OldHouse h) {
        data = h;

        String picture = CollectionUtils.isEmpty(h.pictures()) ? null : h.pictures().get(0);
        ImageLoader.getInstance().displayImage(QCloudApi.housePictureUrl(picture), pictureView,
                ImageLoaderOptions.defaultOptions());

        titleView.setText(h.communityName());
        // Total price through formatWan followed by literal unit text instead of the u_wan_yuan
        // resource.
        priceView.setText(HouseFormatUtils.formatWan(h.totalPrice()) + "万元");
        addressView.setText(h.address());

        // The info line is area plus unit symbol, two spaces, then formatHouseModel of the model.
        StringBuilder sb = new StringBuilder();
        sb.append(HouseFormatUtils.formatNumber(h.floorage()))
                .append(itemView.getContext().getString(R.string.u_sqm_symbol));
        sb.append("  ").append(HouseFormatUtils.formatHouseModel(h.model()));

        infoView.setText(sb.toString());

        traitsView.setTraits(h.traits());

    }

    /**
     * Uses only the first picture, as bindOffice does; an empty list sends null to
     * housePictureUrl.
     */
    public void bindRealEstate(RealEstate r) {
        data = r;

        String picture = CollectionUtils.isEmpty(r
                .pictures()) ? null : r.pictures().get(0);
        ImageLoader.getInstance().displayImage(QCloudApi.housePictureUrl(picture), pictureView,
                ImageLoaderOptions.defaultOptions());

        titleView.setText(r.name());
        // Price is shown per square metre, and the info line carries the activity text instead of
        // area and layout.
        priceView.setText(HouseFormatUtils.formatNumber(r.price()) + itemView.getContext().getString(R.string.u_yuan_sqm));

        addressView.setText(r.address());
        infoView.setText(r.activity());
        traitsView.setTraits(r.traits());
    }

    public void bindRentHouse(RentHouse h) {
        data = h;

        String picture = CollectionUtils.isEmpty(h.pictures()) ? null : h.pictures().get(0);
        ImageLoader.getInstance().displayImage(QCloudApi.housePictureUrl(picture), pictureView,
                ImageLoaderOptions.defaultOptions());

        titleView.setText(h.communityName());
        // The cast truncates the price, e.g. 2500.9 shows as 2500 followed by the literal monthly
        // unit.
        priceView.setText((int) h.price() + "元/月");
        addressView.setText(h.address());

        StringBuilder sb = new StringBuilder();
        sb.append(HouseFormatUtils.formatNumber(h.floorage()))
                .append(itemView.getContext().getString(R.string.u_sqm_symbol));
        sb.append("  ").append(HouseFormatUtils.formatHouseModel(h.model()));

        infoView.setText(sb.toString());

        traitsView.setTraits(h.traits());
    }


    /**
     * Unlike the other bind methods, this one reads a single picture field, and its price format
     * depends on businessType.
     */
    public void bindGeneralHouse(GeneralHouse h) {
        data = h;

        String picture = h.picture();
        ImageLoader.getInstance().displayImage(QCloudApi.housePictureUrl(picture), pictureView,
                ImageLoaderOptions.defaultOptions());

        titleView.setText(h.communityName());
        // businessType 2, 5 and 7 show the truncated monthly price; every other value shows
        // totalPrice through formatWan.
        switch (h.businessType()) {
            case 2:
            case 5:
            case 7:
                priceView.setText((int) h.price() + "元/月");
                break;

            default:
                priceView.setText(HouseFormatUtils.formatWan(h.totalPrice()) + "万元");
                break;
        }

        addressView.setText(h.address());

        StringBuilder sb = new StringBuilder();
        sb.append(HouseFormatUtils.formatNumber(h.floorage()))
                .append(itemView.getContext().getString(R.string.u_sqm_symbol));
        sb.append("  ").append(HouseFormatUtils.formatHouseModel(h.model()));

        infoView.setText(sb.toString());
        traitsView.setTraits(h.traits());

        // 正常房源上架下架状态
        shelfView.setVisibility(View.VISIBLE);

        // shelfView was just made visible. reviewStatus 1 and 2 each get a disabled label with
        // dark-grey text and a transparent background. Every branch sets the view's state itself,
        // because a reused row may still show an earlier listing's state.
        if (h.reviewStatus() == 1) {
            shelfView.setEnabled(false);
            shelfView.setText("审核中");
            shelfView.setTextColor(Color.DKGRAY);
            shelfView.setBackgroundColor(Color.TRANSPARENT);
        }

        else if (h.reviewStatus() == 2) {
            shelfView.setEnabled(false);
            shelfView.setText("审核失败");
            shelfView.setTextColor(Color.DKGRAY);
            shelfView.setBackgroundColor(Color.TRANSPARENT);
        }

        // 正常托管房源
        else {
            // Only entrustStatus 0 gets an enabled white-on-blue button. Within it, shelfStatus 0
            // and 1 choose the button text and any other value hides the view. A nonzero
            // entrustStatus also hides it.
            if (h.entrustStatus() == 0) {
                shelfView.setEnabled(true);
                shelfView.setTextColor(Color.WHITE);
                shelfView.setBackgroundResource(R.drawable.btn_blue);

                if (h.shelfStatus() == 0) {
                    shelfView.setText("下架");
                } else if (h.shelfStatus() == 1) {
                    shelfView.setText("上架");
                } else {
                    shelfView.setVisibility(View.GONE);
                }
            } else {
                shelfView.setVisibility(View.GONE);
            }
        }
    }

}
