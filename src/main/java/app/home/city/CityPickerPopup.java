/*
 * Shows a popup with three linked wheel pickers over a tree of models: the top-level list passed
 * in (cities), each entry's children (provinces) and their children (districts). Selecting on the
 * first wheel reloads the second and resets the third; selecting on the second reloads the third.
 * The provinces and districts fields hold the child lists currently on screen. This lets the
 * confirm button map each wheel's position back to a name and pass the three names to the
 * listener. Showing is refused with a toast while the top-level list is empty.
 */
package app.home.city;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.aigestudio.wheelpicker.WheelPicker;
import com.bellerio.home.databinding.ViewPopupCityBinding;
import com.bellerio.home.model.CityModel;
import com.bellerio.home.model.ProperModel;
import com.bellerio.home.model.ProvinceModel;

import app.module.common.base.BasePopupWindow;
import app.module.core.util.DensityUtils;
import app.module.core.util.ToastUtils;
import com.bellerio.home.R;
import app.home.city.callback.OnCitySelectListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class CityPickerPopup extends BasePopupWindow<ViewPopupCityBinding> implements View.OnClickListener {

    /**
     * Top-level entries from the constructor; the first wheel is filled from them once, during
     * init.
     */
    private final List<CityModel> cities;
    private OnCitySelectListener listener;

    /**
     * Children of the selected top-level entry, replaced by loadProvinces and read by
     * loadDistricts and onClick. It starts as an empty list so those reads never meet null before
     * the first load.
     */
    private List<ProvinceModel> provinces;

    /**
     * Children of the selected province, replaced by loadDistricts and read by onClick to resolve
     * the third wheel's position.
     */
    private List<ProperModel> districts;

    public CityPickerPopup(@NotNull Activity activity, List<CityModel> cities) {
        super(activity, true);
        this.provinces = new ArrayList<>();
        this.districts = new ArrayList<>();
        this.cities = cities;
        // init runs only after the fields are assigned, because it reads cities and the two child
        // lists.
        init();
    }

    /**
     * 加载区县
     */
    private void loadDistricts(int provinceIndex) {
        List<String> list = new ArrayList<>();
        // An out-of-range index leaves districts unchanged and shows an empty third wheel, e.g.
        // index 3 when only 2 provinces exist.
        if (!provinces.isEmpty() && provinces.size() > provinceIndex) {
            districts = provinces.get(provinceIndex).getChilds();
            for (ProperModel item : districts) {
                list.add(item.getName());
            }
        }
        if (binding.wpProper != null) {
            binding.wpProper.setData(list);
            // Resetting to the first row keeps the wheel's position inside the newly loaded list.
            binding.wpProper.setSelectedItemPosition(0);
        }
    }

    /**
     * 加载省份
     */
    private void loadProvinces(int cityIndex) {
        List<String> list = new ArrayList<>();
        // Same bounds rule as loadDistricts: an out-of-range index keeps the old provinces and
        // shows an empty second wheel.
        if (!cities.isEmpty() && cities.size() > cityIndex) {
            provinces = cities.get(cityIndex).getChilds();
            for (ProvinceModel item : provinces) {
                list.add(item.getName());
            }
        }
        if (binding.wpProvince != null) {
            binding.wpProvince.setData(list);
            binding.wpProvince.setSelectedItemPosition(0);
        }
    }

    /**
     * 加载城市
     */
    private void loadCities() {
        // With no entries the first wheel is left unfilled.
        if (!cities.isEmpty()) {
            List<String> list = new ArrayList<>();
            for (CityModel item : cities) {
                list.add(item.getName());
            }
            if (binding.wpCity != null) {
                binding.wpCity.setData(list);
                binding.wpCity.setSelectedItemPosition(0);
            }
        }
    }

    /**
     * 设置滚轮样式
     */
    private void styleWheel(WheelPicker wp) {
        wp.setAtmospheric(true);
        wp.setCurved(true);
        // Text size and item spacing are given in dp and converted to pixels through the context
        // held by the popup.
        wp.setItemTextSize(DensityUtils.dp2px(getContextRef().get(), 20.0F));
        wp.setIndicatorColor(ContextCompat.getColor(getContextRef().get(), R.color.blue_1e2b8e));
        wp.setItemSpace(DensityUtils.dp2px(getContextRef().get(), 30.0F));
    }

    @Override
    public void init() {
        super.init();
        // 设置滚轮样式
        styleWheel(binding.wpCity);
        styleWheel(binding.wpProvince);
        styleWheel(binding.wpProper);

        // 设置滚轮变化监听
        binding.wpCity.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelSelected(int position) {
                // A new top-level choice reloads the second wheel and then the districts of its
                // first province. This matches loadProvinces, which resets the second wheel to
                // position 0.
                loadProvinces(position);
                loadDistricts(0);
            }

            @Override
            public void onWheelScrolled(int offset) {

            }

            @Override
            public void onWheelScrollStateChanged(int state) {

            }
        });

        binding.wpProvince.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelSelected(int position) {
                // Only the third wheel depends on the second, so the first wheel is left as is.
                loadDistricts(position);
            }

            @Override
            public void onWheelScrolled(int offset) {

            }

            @Override
            public void onWheelScrollStateChanged(int state) {

            }
        });

        // 设置按钮监听
        binding.tvCancel.setOnClickListener(this);
        binding.tvSure.setOnClickListener(this);

        // 默认加载第一个城市信息
        loadCities();
        loadProvinces(0);
        loadDistricts(0);
        binding.wpCity.setSelectedItemPosition(0);
        binding.wpProvince.setSelectedItemPosition(0);
        binding.wpProper.setSelectedItemPosition(0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // On confirm, each wheel's current position indexes the list it was filled from, and the
        // names go to the listener in top-level, province, district order.
        if (id == R.id.tv_sure) {
            if (this.listener != null) {
                String cityName = cities.get(binding.wpCity.getCurrentItemPosition()).getName();
                String provinceName = provinces.get(binding.wpProvince.getCurrentItemPosition()).getName();
                String districtName = districts.get(binding.wpProper.getCurrentItemPosition()).getName();
                this.listener.onSelected(cityName, provinceName, districtName);
            }
            // The popup closes whether or not a listener is set.
            dismiss();

        } else if (id == R.id.tv_cancel) {
            dismiss();

        }
    }

    /**
     * Replaces any earlier listener; with null, confirm only closes the popup.
     */
    public void setCallback(OnCitySelectListener callback) {
        this.listener = callback;
    }

    @Override
    public void showAtLocation(@Nullable View anchor, int position, int x, int y) {
        // While the top-level list is empty, nothing is shown and a toast asks the user to wait.
        if (cities.isEmpty()) {
            ToastUtils.show("城市正在加载中,请稍后", getContextRef().get());
            return;
        }
        super.showAtLocation(anchor, position, x, y);
    }
}
