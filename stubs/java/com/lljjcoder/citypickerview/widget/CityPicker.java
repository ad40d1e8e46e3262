// Stand-in for citypickerview (widget.CityPicker): small working replacement, three lists over a few regions from regions.json.
package com.lljjcoder.citypickerview.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/** A dialog with province, city and district lists; confirm delivers (province, city, district, area code). */
public class CityPicker {

    /**
     * Shows province, city and district as side-by-side lists in a dialog, and the user picks by
     * tapping a row, which turns grey. The library instead uses scrolling wheels in a popup at the
     * bottom of the screen, where the pick is the row in the middle.
     */
    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);
    }

    public static class Builder {
        private final Context context;
        private int textSize = 18;
        private int textColor = Color.BLACK;
        private String title = "选择地区";
        private String titleBackgroundColor = "#E9E9E9";
        private String confirmTextColor = "#0000FF";
        private String cancelTextColor = "#000000";
        private String province = "";
        private String city = "";
        private String district = "";
        private int visibleItems = 5;
        private int itemPadding = 5;
        private boolean onlyProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            titleBackgroundColor = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            confirmTextColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            cancelTextColor = color;
            return this;
        }

        /** Preset choices, shown first. */
        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        // The lists here do not wrap around, so the cyclic settings change nothing.
        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder visibleItemsCount(int count) {
            visibleItems = count;
            return this;
        }

        public Builder itemPadding(int padding) {
            itemPadding = padding;
            return this;
        }

        public Builder onlyShowProvinceAndCity(boolean only) {
            onlyProvinceAndCity = only;
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }

    private final Builder config;
    private final JSONArray provinces;
    private final int[] chosen = new int[3];
    private final ListView[] lists = new ListView[3];
    private OnCityItemClickListener listener;

    private CityPicker(Builder config) {
        this.config = config;
        Scanner scanner = new Scanner(CityPicker.class.getResourceAsStream("regions.json"), "UTF-8");
        try {
            provinces = new JSONArray(scanner.useDelimiter("\\A").next());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        } finally {
            scanner.close();
        }
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        final Context context = config.context;
        float density = context.getResources().getDisplayMetrics().density;
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.parseColor(config.titleBackgroundColor));
        TextView cancel = barText("取消", config.cancelTextColor);
        TextView title = barText(config.title, "#000000");
        TextView confirm = barText("确定", config.confirmTextColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout row = new LinearLayout(context);
        int itemHeight = (int) (config.textSize * context.getResources().getDisplayMetrics().scaledDensity * 1.3f
                + 2 * config.itemPadding * density);
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight * config.visibleItems));
        String[] presets = {config.province, config.city, config.district};
        for (int level = 0; level < (config.onlyProvinceAndCity ? 2 : 3); level++) {
            final int current = level;
            lists[level] = new ListView(context);
            lists[level].setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    choose(current, position);
                }
            });
            row.addView(lists[level], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            chosen[level] = Math.max(0, names(level).indexOf(presets[level]));
            fill(level);
        }
        dialog.setContentView(root);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    JSONArray cities = items(1);
                    String province = provinces.optJSONObject(chosen[0]).optString("name");
                    String city = cities.optJSONObject(chosen[1]).optString("name");
                    if (config.onlyProvinceAndCity) {
                        listener.onSelected(province, city, "", cities.optJSONObject(chosen[1]).optString("code"));
                    } else {
                        JSONArray districts = items(2);
                        listener.onSelected(province, city, districts.optJSONObject(chosen[2]).optString("name"),
                                districts.optJSONObject(chosen[2]).optString("code"));
                    }
                }
            }
        });
        dialog.show();
    }

    private TextView barText(String text, String color) {
        TextView view = new TextView(config.context);
        int pad = (int) (12 * config.context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextColor(Color.parseColor(color));
        return view;
    }

    /** The regions of a level under the current choices above it. */
    private JSONArray items(int level) {
        JSONArray items = provinces;
        for (int i = 0; i < level; i++) {
            items = items.optJSONObject(chosen[i]).optJSONArray(i == 0 ? "city" : "district");
        }
        return items;
    }

    private List<String> names(int level) {
        JSONArray items = items(level);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            names.add(items.optJSONObject(i).optString("name"));
        }
        return names;
    }

    /** Picks an entry; the lists below start again at their first entry. */
    private void choose(int level, int position) {
        chosen[level] = position;
        fill(level);
        for (int below = level + 1; below < 3 && lists[below] != null; below++) {
            chosen[below] = 0;
            fill(below);
        }
    }

    private void fill(final int level) {
        final int pad = (int) (config.itemPadding * config.context.getResources().getDisplayMetrics().density);
        lists[level].setAdapter(new ArrayAdapter<String>(config.context, 0, names(level)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = convertView != null ? (TextView) convertView : new TextView(getContext());
                view.setText(getItem(position));
                view.setGravity(Gravity.CENTER);
                view.setPadding(pad, pad, pad, pad);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.textSize);
                view.setTextColor(config.textColor);
                view.setBackgroundColor(position == chosen[level] ? 0xFFE0E0E0 : Color.TRANSPARENT);
                return view;
            }
        });
        lists[level].setSelection(chosen[level]);
    }
}
