// Stand-in for the jdaddressselector library (not served by any registry here): the address data that ships with
// the app (assets/address/address.json: provinces > cities > counties > streets, each with code and name, cities
// also with the pinyin of their name), read once; the picker lists it and the Province/City/County tables are
// filled from it.
package chihane.jdaddressselector;

import android.content.Context;
import android.database.Cursor;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AddressData {

    public static final String ASSET = "address/address.json";

    private static AddressData instance;

    private final List<Province> provinces = new ArrayList<>();
    private final List<City> cities = new ArrayList<>();
    private final List<County> counties = new ArrayList<>();
    private final List<Street> streets = new ArrayList<>();

    private AddressData(JSONArray data) throws JSONException {
        for (int i = 0; i < data.length(); i++) {
            JSONObject p = data.getJSONObject(i);
            Province province = new Province();
            province.province_code = p.getString("code");
            province.province_name = p.getString("name");
            provinces.add(province);
            JSONArray cityArray = p.optJSONArray("cities");
            for (int j = 0; cityArray != null && j < cityArray.length(); j++) {
                JSONObject c = cityArray.getJSONObject(j);
                City city = new City();
                city.city_code = c.getString("code");
                city.city_name = c.getString("name");
                city.city_name_pinyin = c.getString("pinyin");
                city.province_code = province.province_code;
                cities.add(city);
                JSONArray countyArray = c.optJSONArray("counties");
                for (int k = 0; countyArray != null && k < countyArray.length(); k++) {
                    JSONObject d = countyArray.getJSONObject(k);
                    County county = new County();
                    county.county_code = d.getString("code");
                    county.county_name = d.getString("name");
                    county.city_code = city.city_code;
                    counties.add(county);
                    JSONArray streetArray = d.optJSONArray("streets");
                    for (int m = 0; streetArray != null && m < streetArray.length(); m++) {
                        JSONObject s = streetArray.getJSONObject(m);
                        Street street = new Street();
                        street.street_code = s.getString("code");
                        street.street_name = s.getString("name");
                        street.county_code = county.county_code;
                        streets.add(street);
                    }
                }
            }
        }
    }

    /** The data of the app's asset file, read on first use. */
    public static synchronized AddressData get(Context context) {
        if (instance == null) {
            try (InputStream in = context.getAssets().open(ASSET)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                instance = new AddressData(new JSONArray(out.toString("UTF-8")));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("Cannot read the address data " + ASSET, e);
            }
        }
        return instance;
    }

    public List<Province> provinces() {
        return provinces;
    }

    public List<City> cities() {
        return cities;
    }

    public List<County> counties() {
        return counties;
    }

    public List<City> citiesOf(String provinceCode) {
        List<City> result = new ArrayList<>();
        for (City city : cities) {
            if (city.province_code.equals(provinceCode)) {
                result.add(city);
            }
        }
        return result;
    }

    public List<County> countiesOf(String cityCode) {
        List<County> result = new ArrayList<>();
        for (County county : counties) {
            if (county.city_code.equals(cityCode)) {
                result.add(county);
            }
        }
        return result;
    }

    public List<Street> streetsOf(String countyCode) {
        List<Street> result = new ArrayList<>();
        for (Street street : streets) {
            if (street.county_code.equals(countyCode)) {
                result.add(street);
            }
        }
        return result;
    }

    /** Inserts the rows into the adapter's table when that table is empty. */
    public static <T> void fill(ModelAdapter<T> adapter, DatabaseWrapper wrapper, List<T> rows) {
        Cursor cursor = wrapper.rawQuery("SELECT COUNT(*) FROM " + adapter.getTableName(), null);
        try {
            if (cursor.moveToFirst() && cursor.getLong(0) > 0) {
                return;
            }
        } finally {
            cursor.close();
        }
        wrapper.beginTransaction();
        try {
            for (T row : rows) {
                adapter.insert(row, wrapper);
            }
            wrapper.setTransactionSuccessful();
        } finally {
            wrapper.endTransaction();
        }
    }
}
