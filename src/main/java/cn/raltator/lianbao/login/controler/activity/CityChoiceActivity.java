/*
 * Lets the user pick a province, city and district on three linked wheels filled from the
 * city.json asset. onCreate reads and parses the asset into a province array and two name-keyed
 * maps. Filling the province wheel fills the city wheel for its current choice, which in turn
 * fills the district wheel. The select and confirm listeners are given this activity.
 */
package cn.raltator.lianbao.login.controler.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.BaseActivity;
import cn.raltator.lianbao.framework.manager.ActivityStack;
import cn.raltator.lianbao.huiyuan.view.WheelView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityChoiceActivity extends BaseActivity {
    private TextView cancelButton;
    private TextView confirmButton;
    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView areaWheel;

    private JSONObject cityData;
    String[] provinces;
    /**
     * These map a province name to its city names and a city name to its district names. areaMap
     * is keyed by city name alone, so a city name found in two provinces keeps the later one's
     * districts.
     */
    Map<String, String[]> cityMap = new HashMap<>();
    Map<String, String[]> areaMap = new HashMap<>();

    String selectedProvince;
    String selectedCity;
    String selectedArea;

    /**
     * An empty override, so the BaseActivity version does not run for this screen.
     */
    @Override
    public void setStatusBarColor(){

    }

    final void onCancel(View v){
        finish();
    }

    /**
     * Refills the city wheel at its first city, then refills the district wheel for that city, so
     * the lower wheels restart at their first item.
     */
    final void setupCityWheel(String[] cities){
        cityWheel.setOffset(1);
        cityWheel.setItems(Arrays.asList(cities));
        cityWheel.setSeletion(0);
        cityWheel.setOnWheelViewListener(new CitySelectListener(this));
        selectedCity = cityWheel.getSeletedItem();
        setupAreaWheel(areaMap.get(selectedCity));
    }


    /**
     * A null or empty array, as for a city without an a list, clears the wheel and sets
     * selectedArea to null, so a district may be missing.
     */
    final  void setupAreaWheel(final String[] areas){
        if(areas != null && areas.length>0){
            areaWheel.setOffset(1);
            areaWheel.setItems(Arrays.asList(areas));
            areaWheel.setSeletion(0);
            areaWheel.setOnWheelViewListener(new DistrictSelectListener(this));
            selectedArea = areaWheel.getSeletedItem();
        }else{
            areaWheel.setItems(new ArrayList<>());
            selectedArea = null;
        }
    }


    private void bindViews(){
       cancelButton = (TextView)findViewById(R.id.cancelButton);
       confirmButton = (TextView)findViewById(R.id.tv_confirm);
    }

    private void setupProvinceWheel(){
        provinceWheel = (WheelView)findViewById(R.id.wl_provin);
        cityWheel = (WheelView)findViewById(R.id.wl_city);
        areaWheel = (WheelView)findViewById(R.id.wl_area);
        provinceWheel.setOffset(1);
        provinceWheel.setItems(Arrays.asList(provinces));
        provinceWheel.setOnWheelViewListener(new ProvinceSelectListener(this));
        selectedProvince = provinceWheel.getSeletedItem();
        setupCityWheel(cityMap.get(selectedProvince));
    }


    private void loadCityData(){
        try{
            ByteArrayOutputStream dataBuffer = new ByteArrayOutputStream();
            InputStream in = getAssets().open("city.json");
            int len = -1;
            byte[] buf  = new byte[1024];
            // Copies the asset in 1024-byte chunks until read returns -1, then decodes it as
            // UTF-8.
            while ((len = in.read(buf))!=-1){
                dataBuffer.write(buf,0,len);
            }
            in.close();
            cityData = new JSONObject(dataBuffer.toString("UTF-8"));
        }catch (IOException e){
            e.printStackTrace();
        } catch (JSONException e){
            e.printStackTrace();
        }
        // Parsing runs even after a read or JSON error, because the catches only print.
        parseCityData();
    }

    private void parseCityData(){
        JSONArray cities ;
        JSONArray areas ;
        try{
            // Expected shape: citylist holds provinces with p as the name and c as the cities;
            // each city has n as the name and a as the districts, each named by s.
            JSONArray array = cityData.optJSONArray("citylist");
            provinces = new String[array.length()];
            for (int i=0;i<array.length();i++){
                JSONObject provinceObject = array.getJSONObject(i);

                String cityName;
                String areaName;

                String provinceName = provinceObject.getString("p");
                provinces[i] = provinceName;

                // A province without a c array stays listed but gets no cityMap entry.
                try{
                    cities = provinceObject.getJSONArray("c");
                }catch (Exception ex){
                    continue;
                }

                String[] cityArray = new String[cities.length()];

                for (int j=0;j<cities.length();j++){
                    JSONObject city = cities.getJSONObject(j);
                    cityName = city.getString("n");
                    cityArray[j] = cityName;

                    // The city name is already stored, so a city without an a array stays listed
                    // but gets no areaMap entry.
                    try{
                        areas = city.getJSONArray("a");
                    }catch (Exception ex){
                        continue;
                    }

                    String[] areaArray = new String[areas.length()];

                    for (int k=0;k<areas.length();k++){
                        JSONObject area = areas.getJSONObject(k);
                        areaName = area.getString("s");
                        areaArray[k] = areaName;
                    }

                    areaMap.put(cityName,areaArray);
                }

                cityMap.put(provinceName,cityArray);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        // Only provinces and the two maps are used from here on, so the parsed tree is dropped.
        cityData = null;
        setupProvinceWheel();
    }

    private void bindListeners(){
        confirmButton.setOnClickListener(new ConfirmCityClickListener(this));
        cancelButton.setOnClickListener(this::onCancel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_choice_wheel);

        ActivityStack.getInstance().addActivity(this);
        // Views are looked up before listeners are bound to them; loadCityData comes last and
        // fills the wheels.
        bindViews();
        bindListeners();
        loadCityData();
    }

    @Override
    protected void onResume(){
      super.onResume();
    }
}
