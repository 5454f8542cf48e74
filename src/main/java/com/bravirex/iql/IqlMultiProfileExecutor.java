/*
 * Runs one compiled IQL expression over a batch of profiles and returns the ids of those that
 * match. Profiles come from loadProfiles or setProfiles, and execute needs them in place first.
 * Each id is read from the field id inside the profile object of a profile.
 */
package com.bravirex.iql;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class IqlMultiProfileExecutor {

    List<JsonObject> profiles;

    IqlExecutor executor;

    public static final  String ID  = "id";

    public static final String PROFILE  = "profile";

    public  IqlMultiProfileExecutor(String iql) throws IqlSyntaxException {
        executor =  new IqlExecutorFactory(iql).createExecutor();
    }
    
    /**
     * Replaces any earlier list; a string whose top level is not an object fails the cast with
     * ClassCastException.
     */
    public void loadProfiles(String[] jsonProfiles){
        JsonParser parser = new JsonParser();
        profiles = new ArrayList<JsonObject>(jsonProfiles.length);
        for (int i =0; i< jsonProfiles.length;i++){
            profiles.add((JsonObject)parser.parse(jsonProfiles[i]));
        }
    }
    public List<String>  execute() throws NotLoadProfilesException {
        List<String> result  = new ArrayList<String>();
        // A null or empty list throws NotLoadProfilesException instead of returning an empty list.
        if (profiles == null || profiles.size() == 0){
            throw  new NotLoadProfilesException();
        }
        for (JsonObject profile : profiles){
            IqlResult iqlResult = executor.execute(profile);
            if (iqlResult.isFound()) {
                // A matching profile must hold a profile object with an id field; results keep the
                // input order.
                result.add(profile.getAsJsonObject(PROFILE).get(ID).getAsString());
            }
        }
        return result;
    }

    /**
     * Swaps the executor for this and later calls; loaded profiles stay.
     */
    public List<String> execute(String iql)  throws  IqlSyntaxException, NotLoadProfilesException{
        executor = new IqlExecutorFactory(iql).createExecutor();
        return execute();
    }

    class NotLoadProfilesException extends Exception{
    }

    /**
     * Stores the given list itself, so later changes to it affect execute.
     */
    public void setProfiles(List<JsonObject> profiles) {
        this.profiles = profiles;
    }
}
