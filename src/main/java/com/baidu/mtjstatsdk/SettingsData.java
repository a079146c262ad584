/*
 * Holds three settings and converts them to and from JSON. Each field is read in its own try
 * block, so a missing or wrongly typed key keeps that field's default and logs a warning while the
 * others still load. toJson writes the three fields under keys from StringTable.
 */
package com.baidu.mtjstatsdk;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings2.table.StringTable;

public class SettingsData
{
    
    public boolean enabled = false;

    public String name = "";

    public boolean active = false;

    /**
     * Leaves the defaults: disabled, empty name, inactive.
     */
    public SettingsData()
    {
        
    }

    /**
     * A null json makes each read throw; all three throws are caught, leaving the defaults.
     */
    public SettingsData(JSONObject json)
    {
        try
        {
            this.enabled = json.getBoolean(StringTable.UcdEhˑˊˆᐧˉʿʻᵔﾞﹶﾞᴵﹳᴵﹶˉvQOnQ());
        }
        catch (Exception e)
        {
            Logger.logWarn(e);    
        }
        
        try
        {
            this.name = json.getString(StringTable.vbpgHﾞﹶʾᐧﹶﹶـʿٴᵎˆˋyMcud());
        }
        catch (Exception e)
        {
            Logger.logWarn(e);    
        }
        
        try
        {
            this.active = json.getBoolean(StringTable.anpCkﹳʼᵔˆˋٴˊˉᵔʼˆʽᴵʽˋsUxHw());
        }
        catch (Exception e)
        {
            Logger.logWarn(e);    
        }
    }
    
    public JSONObject toJson()
    {
        JSONObject json = new JSONObject();
        try
        {
            json.put(StringTable.HuqRxﹶⁱᴵﹶٴˎﹶˋˋᴵיˎⁱˈˈʾᵢיˉˏAUHff(), this.enabled);
        }
        catch (JSONException e)
        {
            Logger.logWarn(e);
        }
        
        try
        {
            json.put(StringTable.GvCszʽﹶˋʽᐧʽᴵٴᵎᵎᵢˉLxwHq(), this.name);
        }
        catch (JSONException e)
        {
            Logger.logWarn(e);
        }
        
        try
        {
            json.put(StringTable.jtOZdﹳʿᐧʾᐧˋⁱˑˆˉᐧˏﹳᴵᵔⁱˉˈˎˈﹳﹳⁱﾞreNiY(), this.active);
        }
        catch (JSONException e)
        {
            Logger.logWarn(e);
        }
        
        return json;
    }
}
