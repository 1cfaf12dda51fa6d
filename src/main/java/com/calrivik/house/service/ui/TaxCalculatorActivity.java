/*
 * Estimates transaction taxes for an existing home, or the deed tax for a new one, from area, unit
 * price and several option rows. The setters update an option field and its row label together.
 * Listeners built in initRows and onCreate receive this activity so they can reach those setters.
 * calcOldHouseTax and calcNewHouseTax read the inputs and show a toast and return false on bad
 * input; otherwise they fill the caller's name and value arrays and return true.
 */
package com.calrivik.house.service.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hg.android.utils.ToastUtil;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.CalrivikBaseActivity;
import com.calrivik.house.utils.HouseFormatUtils;

public class TaxCalculatorActivity extends CalrivikBaseActivity {
	
	/**
	 * Option indexes. Each group numbers the entries of its label array below; for example,
	 * houseYearIndex 2 selects the third year label.
	 */
	static final int CALC_BY_TOTAL_PRICE = 0;
    static final int CALC_BY_DIFFERENCE = 1;
    static final int HOUSE_ORDINARY = 0;
    static final int HOUSE_NON_ORDINARY = 1;
    static final int YEARS_UNDER_TWO = 0;
    static final int YEARS_TWO_TO_FIVE = 1;
    static final int YEARS_OVER_FIVE = 2;
    
    final String[] calcTypeLabels = { "按总价计算", "按差价计算" };
    int calcType = CALC_BY_TOTAL_PRICE;
    final String[] houseTypeLabels = { "普通住宅", "非普通住宅" };
    int houseType = HOUSE_ORDINARY;
    final String[] houseYearLabels = { "两年以内", "满两年不满五年", "满五年" };
    int houseYearIndex = YEARS_UNDER_TWO;
    /**
     * Item 0 is the yes answer, and the dialog listeners turn item 0 into true.
     */
    String[] yesNoLabels = { "是", "否" };
    /**
     * One flag drives both the existing-home and new-home first-purchase rows, and both tax
     * methods.
     */
    boolean buyerFirstBuy = true;
    boolean sellerUnique = true;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tax_calculator);
        setupToolbar((Toolbar) findViewById(R.id.toolbar));
        showHomeUp();
        
        RadioGroup tabGroup = (RadioGroup) findViewById(R.id.tabBar);
        tabGroup.setOnCheckedChangeListener(new TaxHouseTypeRadioListener(this));
        // The listener is set first so the initial tab check also reaches it.
        tabGroup.check(R.id.btn_old_house);
        
        initRows();
        
        bindBuyerFirstBuyNewRow();
        
        findViewById(R.id.btn_calc).setOnClickListener(new TaxCalculateClickListener(this, tabGroup));
	}
	
	/**
	 * Wires the new-home first-purchase row to the same dialog as the existing-home row; both
	 * write buyerFirstBuy.
	 */
	private void bindBuyerFirstBuyNewRow(){
		findViewById(R.id.li_buyer_first_buy_new).setOnClickListener(new BuyerFirstBuyClickListener(this));
	}
	
	/**
	 * names and values need at least four slots. They are left untouched when false is returned,
	 * because every check comes before the writes.
	 */
	boolean calcOldHouseTax(String[] names, String[] values){
		
		float area = readAmount(R.id.edit_area);
		float unitPrice = readAmount(R.id.edit_unit_price);
		if (area <= 0) {
		    ToastUtil.showText(this, "请填写有效面积");
		    return false;
		}
		if (unitPrice <= 0) {
		    ToastUtil.showText(this, "请填写有效单价");
		    return false;
		}
		
		float total = area * unitPrice;
		
		// Deed tax rate: 4% by default; a first purchase with area under 90 pays 1%, and 90 to 144
		// pays 2%. For example, area 100 at 20000 gives a total of 2000000 and a deed tax of
		// 40000.
		float r1 = 0.04f;
		if (buyerFirstBuy) {
		    if (area < 90) {
		        r1 = 0.01f;
		    } else if (area <= 144) {
		        r1 = 0.02f;
		    }
		}
		float amount1 = r1 * total;
		float amount2 = 0;
		float amount3 = 0;
		// The service fee is 6 per unit of area in both modes; for example, area 100 gives 600.
		float amount4 = area * 6;
		if (calcType == CALC_BY_TOTAL_PRICE) {
		    // 5.6% applies when area is at least 144, the home is non-ordinary, or it is held under
		    // two years.
		    if (area >= 144 || houseType == HOUSE_NON_ORDINARY || houseYearIndex == YEARS_UNDER_TWO) {
		        amount2 = total * 0.056f;
		    }
		    // Income tax is skipped only when the home is held over five years and is the seller's
		    // only home; otherwise it is 1% of the total.
		    if (houseYearIndex != YEARS_OVER_FIVE || !sellerUnique) {
		        amount3 = total * 0.01f;
		    }
		} else {
		    // The original price is entered in units of ten thousand and converted before
		    // subtracting.
		    float originTotal = readAmount(R.id.edit_origin_total_price) * 10000;
		    if (originTotal <= 0) {
		        ToastUtil.showText(this, "请填写有效的房屋原价");
		        return false;
		    }
		    // Clamped at zero, so a sale below the original price yields no business or income tax
		    // in this mode.
		    total = Math.max(0, total - originTotal);
		    if (area >= 144 || houseType == HOUSE_NON_ORDINARY || houseYearIndex == YEARS_UNDER_TWO) {
		        amount2 = total * 0.056f;
		    }
		    if (houseYearIndex != YEARS_OVER_FIVE || !sellerUnique) {
		        // In this mode, income tax is 20% of the difference; for example, 2000000 -
		        // 1500000 = 500000 gives 100000.
		        amount3 = total * 0.20f;
		    }
		}
		
		names[0] = "契税";
		values[0] = HouseFormatUtils.formatNumber(amount1);
		names[1] = "营业税";
		values[1] = HouseFormatUtils.formatNumber(amount2);
		names[2] = "个税";
		values[2] = HouseFormatUtils.formatNumber(amount3);
		names[3] = "交易服务费";
		values[3] = HouseFormatUtils.formatNumber(amount4);
		
		return true;
	}
	
	/**
	 * Fills only slot 0 with the deed tax, using the same area bands as the existing-home case but
	 * reading the new-home fields.
	 */
	final boolean calcNewHouseTax(String[] names, String[] values){
		
		float area = readAmount(R.id.edit_area_new);
		float unitPrice = readAmount(R.id.edit_unit_price_new);
		if (area <= 0) {
		    ToastUtil.showText(this, "请填写有效面积");
		    return false;
		}
		if (unitPrice <= 0) {
		    ToastUtil.showText(this, "请填写有效单价");
		    return false;
		}
		
		float total = area * unitPrice;

		float r1 = 0.04f;
		if (buyerFirstBuy) {
			if (area < 90) {
				r1 = 0.01f;
			} else if (area <= 144) {
				r1 = 0.02f;
			}
		}
		float amount1 = r1 * total;
		
		names[0] = "契税";
		values[0] = HouseFormatUtils.formatNumber(amount1);
		
		return true;
	}
	
	/**
	 * Each setter writes its field and label before any row becomes tappable. setHouseYears reuses
	 * the field's default index.
	 */
	private void initRows() {
        // 计算类型
        setCalcType(0);
        // 住宅类型
        setHouseType(0);
        // 买家首次购房
        setBuyerFirstBuy(true);
        // 卖家唯一住房
        setSellerUnique(true);
        // 房屋持有年限
        setHouseYears(houseYearIndex);

        findViewById(R.id.li_calc_type).setOnClickListener(new TaxOptionTwoClickListener(this));

        findViewById(R.id.li_house_type).setOnClickListener( new TaxOptionThreeClickListener(this));

        findViewById(R.id.li_house_years).setOnClickListener(new TaxOptionFourClickListener(this));
        
        findViewById(R.id.li_buyer_first_buy).setOnClickListener(new BuyerFirstBuyClickListener(this));
        
        findViewById(R.id.li_seller_unique).setOnClickListener(new SellerUniqueClickListener(this));
	}	

	/**
	 * index must be 0 to 2 to match houseYearLabels.
	 */
	final void setHouseYears(int index) {
		this.houseYearIndex = index;
        ((TextView) findViewById(R.id.tv_house_years)).setText(houseYearLabels[this.houseYearIndex]);
	}

	void setSellerUnique(boolean yesNo) {
		this.sellerUnique = yesNo;
		((TextView) findViewById(R.id.tv_seller_unique)).setText(this.sellerUnique ? "是" : "否");	
	}

	/**
	 * Writes both first-purchase labels because the flag is shared by the rows of both tabs.
	 */
	void setBuyerFirstBuy(boolean yesNo) {
		this.buyerFirstBuy = yesNo;
		((TextView) findViewById(R.id.tv_buyer_first_buy)).setText(this.buyerFirstBuy ? "是" : "否");
		((TextView) findViewById(R.id.tv_buyer_first_buy_new)).setText(this.buyerFirstBuy ? "是" : "否");
	}

	void setHouseType(int index) {
		this.houseType = index;
		((TextView) findViewById(R.id.tv_house_type)).setText(houseTypeLabels[houseType]);
	}

	void setCalcType(int index) {
		this.calcType = index;
        ((TextView) findViewById(R.id.tv_calc_type)).setText(calcTypeLabels[calcType]);
        // The original-price row is shown only in difference mode, the only mode that reads it.
        findViewById(R.id.li_origin_total_price).setVisibility(this.calcType == CALC_BY_TOTAL_PRICE ? View.GONE : View.VISIBLE);
	}

	/**
	 * Empty or unparsable text gives -1, which every caller here rejects with its <= 0 check.
	 */
	float readAmount(final int itemId) {
		float amount;
		try {
		    String str = ((EditText) findViewById(itemId)).getText().toString();
		    if (null != str && str.length() > 0) {
		        amount = Float.parseFloat(str);
		    } else {
		        amount = -1.0f;
		    }
		} catch (Exception e) {
		    e.printStackTrace();
		    amount = -1.0f;
		}
		return amount;
	}
}
