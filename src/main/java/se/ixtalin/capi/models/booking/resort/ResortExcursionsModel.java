/*
 * Parses a resort's excursion listing and passes the shared contact data on to every excursion in
 * it. parse turns the excursions array into ResortExcursion objects and contactInformation into a
 * ContactModel list. It reads the requestContact entry inside _form as a RequestContactModel and
 * routes links, embedded resources and other properties to the inherited parsing. Each excursion
 * receives the parent's current request contact and contact list as it is parsed. The two parent
 * setters then push later values down to every excursion already parsed, so the result does not
 * depend on whether contact data comes before or after the excursions key. ResortExcursion parses
 * its own image, title, texts, facts and links into small Gson-mapped nested types.
 */
package se.ixtalin.capi.models.booking.resort;

import com.github.kevinsawicki.halligan.Link;
import com.github.kevinsawicki.halligan.Resource;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.halligan.TCGsonFactory;
import se.ixtalin.capi.halligan.TcResource;
import se.ixtalin.capi.models.Excursion.RequestContactModel;
import se.ixtalin.capi.models.booking.contact.ContactModel;
import se.ixtalin.capi.util.Log;

public class ResortExcursionsModel extends TcResource {

    private static final long serialVersionUID = 7951755377199490136L;
    private static final String TAG = ResortExcursionsModel.class.getSimpleName();

    /**
     * final list, filled only by parse; getExcursions returns this instance directly.
     */
    @SerializedName(alternate = "mExcursions", value = "excursions")
    private final List<ResortExcursion> mExcursions;
    /**
     * Starts as a freshly constructed RequestContactModel and is replaced when _form contains
     * requestContact. Every excursion ends up holding a reference to the same object.
     */
    @SerializedName(alternate = "mRequestContactModel", value = "requestContactModel")
    public RequestContactModel mRequestContactModel;
    /**
     * Shared list instance: excursions receive this reference, so refilling it in place updates
     * all of them at once.
     */
    @SerializedName(alternate = "mContactInformationModel", value = "contactInformationModel")
    public List<ContactModel> mContactInformationModel;

    public ResortExcursionsModel() {
        mExcursions = new ArrayList<>();
        // These defaults ensure that excursions parsed before any contact data still receive
        // non-null contact references.
        mRequestContactModel = new RequestContactModel();
        mContactInformationModel = new ArrayList<>();

    }

    @Override
    public Resource parse(JsonReader reader) throws IOException {
        Gson gson = TCGsonFactory.GSON_FACTORY.getGson();
        reader.beginObject();
        String nameString;
        while (reader.hasNext() && reader.peek() == JsonToken.NAME) {
            nameString = reader.nextName();

            if ("excursions".equals(nameString)) {
                // A repeated excursions key replaces earlier entries instead of appending to them.
                mExcursions.clear();
                reader.beginArray();
                // Reads elements while the next one is an object; each ResortExcursion consumes
                // exactly its own object.
                while (reader.peek() == JsonToken.BEGIN_OBJECT) {
                    ResortExcursion parsedExcursion = new ResortExcursion();
                    parsedExcursion.parse(reader);
                    // Excursions get the parent's current contact data now. If contactInformation
                    // or _form appears later in the JSON, the parent setters overwrite these
                    // references, so key order does not matter.
                    parsedExcursion.setContactInformationModel(getContactInformationModel());
                    parsedExcursion.setRequestContactModel(getRequestContactModel());
                    mExcursions.add(parsedExcursion);
                }
                reader.endArray();
            } else if ("_links".equals(nameString)) {
                parseLinks(reader);
            } else if ("_embedded".equals(nameString)) {
                parseResources(reader);
            } else if ("_form".equals(nameString)) {
                parseForm(reader);
            } else if ("contactInformation".equals(nameString)) {
                // A TypeToken is needed because List<ContactModel> cannot be written as a class
                // literal.
                final Type targetClassType = new TypeToken<List<ContactModel>>() {
                }.getType();
                List<ContactModel> parsedcontactInformationModel = gson.fromJson(reader, targetClassType);

                // A JSON null leaves the existing contact list untouched, unlike the excursion
                // lists, which are cleared first.
                if (parsedcontactInformationModel != null) {
                    // The list is refilled in place rather than replaced, so excursions that
                    // already hold this reference see the new entries.
                    mContactInformationModel.clear();
                    mContactInformationModel.addAll(parsedcontactInformationModel);
                    // Pushes the list to every excursion parsed so far. They normally share this
                    // instance already; the call also resets any excursion given a different list
                    // through its own setter.
                    setContactInformationModel(mContactInformationModel);

                }
            } else {
                // Any other key goes to the inherited property store; on failure its value is
                // skipped so parsing continues with the next name.
                try {
                    parseProperty(reader, nameString);
                } catch (IOException e) {
                    Log.w(TAG, "Could not parse property with name:" + nameString);
                    reader.skipValue();
                }
            }
        }
        reader.endObject();

        return this;
    }

    /**
     * Reads the _form object, of which only requestContact is used. That entry is parsed into a
     * new RequestContactModel, which replaces the default and is pushed to every excursion parsed
     * so far. Other keys are skipped and logged.
     */
    private void parseForm(JsonReader reader) throws IOException {
        reader.beginObject();
        String name;
        while (reader.hasNext() && reader.peek() == JsonToken.NAME) {
            name = reader.nextName();
            if ("requestContact".equals(name)) {
                final RequestContactModel requestContactModel = new RequestContactModel();
                requestContactModel.parse(reader);
                mRequestContactModel = requestContactModel;
                setRequestContactModel(mRequestContactModel);
            } else {
                reader.skipValue();
                Log.wtf(TAG, "Excursion returned embedded object with name: " + name);
            }
        }
        reader.endObject();
    }

    public List<ResortExcursion> getExcursions() {
        return mExcursions;
    }

    /**
     * A single excursion resource. Its request contact and contact list are not read from its own
     * JSON; the enclosing ResortExcursionsModel assigns them through the setters.
     */
    public static class ResortExcursion extends TcResource{

        private static final long serialVersionUID = 695873545813846821L;
        private static final String TAG = ResortExcursion.class.getSimpleName();

        /**
         * parse fills this from the image key, not from excursionImage; the annotation names only
         * come into play when Gson maps the whole object.
         */
        @SerializedName(alternate = "mExcursionImage",value = "excursionImage")
        private ExcursionImage mExcursionImage;

        @SerializedName(alternate = "mTitle", value = "title")
        private String mTitle;

        /**
         * Filled from the texts key by parse. Each entry wraps its string inside a content object,
         * which getExcursionTexts unwraps.
         */
        @SerializedName(alternate = "mExcursionTexts",value = "excursionTexts")
        private final List<ExcursionText> mExcursionTexts;

        /**
         * Filled from the facts key by parse; getExcursionFacts returns this list directly.
         */
        @SerializedName(alternate = "mExcursionFacts", value = "excursionFacts")
        private final List<ExcursionFact> mExcursionFacts;

        /**
         * Not read by parse; the parent assigns it, so all excursions of one listing share a
         * single instance.
         */
        @SerializedName(alternate = "mRequestContactModel",value = "requestContact")
        private RequestContactModel mRequestContactModel;

        @SerializedName(alternate = "mContactInformationModels",value = "contactInformation")
        private List<ContactModel> mContactInformationModels;

        public ResortExcursion() {
            mExcursionTexts = new ArrayList<>();
            mExcursionFacts = new ArrayList<>();
        }

        @Override
        public Resource parse(JsonReader reader) throws IOException {
            // The factory Gson maps only image, texts and facts; title and the other keys are read
            // by hand.
            Gson gson = TCGsonFactory.GSON_FACTORY.getGson();
            reader.beginObject();
            String nameString;
            while (reader.hasNext() && reader.peek() == JsonToken.NAME) {
                nameString = reader.nextName();
                if ("image".equals(nameString)) {
                    mExcursionImage = gson.fromJson(reader, ExcursionImage.class);
                } else if ("title".equals(nameString)) {
                    // title may be a JSON string, number or null. A JSON null clears the title.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        mTitle = null;
                    } else {
                        // JsonReader.nextString throws IllegalStateException if title holds an
                        // object, array or boolean, so those shapes abort this parse.
                        mTitle = reader.nextString();
                    }
                } else if ("texts".equals(nameString)) {
                    final Type targetClassType = new TypeToken<List<ExcursionText>>() {
                    }.getType();
                    // A JSON null makes Gson return null, so the list stays empty after the clear.
                    final List<ResortExcursion.ExcursionText> parsedTextsList = gson.fromJson(reader, targetClassType);
                    mExcursionTexts.clear();
                    if(parsedTextsList != null){
                        mExcursionTexts.addAll(parsedTextsList);
                    }
                } else if ("facts".equals(nameString)) {
                    final Type targetClassType = new TypeToken<List<ExcursionFact>>() {
                    }.getType();
                    final List<ExcursionFact> parsedFactList = gson.fromJson(reader, targetClassType);
                    // Same clear-then-add pattern as texts, so a repeated facts key keeps only its
                    // last array.
                    mExcursionFacts.clear();
                    if(parsedFactList != null){
                        mExcursionFacts.addAll(parsedFactList);
                    }
                } else if ("_links".equals(nameString)) {
                    parseLinks(reader);
                } else {
                    try {
                        // Other keys, including any contact fields present in the excursion's own
                        // JSON, go to the inherited property store rather than to the contact
                        // fields.
                        parseProperty(reader, nameString);
                    } catch (IOException e) {
                        Log.w(TAG, "Could not parse property with name:" + nameString);
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            return this;
        }

        public String getExcursionTitle() {
            return mTitle;
        }

        public ExcursionImage getExcursionImage() {
            return mExcursionImage;
        }

        /**
         * Flattens the entries into a new list of each content.text, in order. Changes to the
         * returned list do not affect the model.
         */
        public List<String> getExcursionTexts() {
            List<String> excursionTextList = new ArrayList<>();
            for (ExcursionText excursionTextListObject : mExcursionTexts) {
                excursionTextList.add(excursionTextListObject.excursionText.text);
            }
            return excursionTextList;
        }

        /**
         * Unlike getExcursionTexts, this returns the internal list itself.
         */
        public List<ExcursionFact> getExcursionFacts() {

            return mExcursionFacts;
        }

        public RequestContactModel getRequestContactModel() {
            return mRequestContactModel;
        }

        /**
         * The parent calls this for each excursion; it replaces only this excursion's reference.
         */
        public void setRequestContactModel(RequestContactModel requestContactModel) {
            mRequestContactModel = requestContactModel;
        }

        public List<ContactModel> getContactInformationModel() {
            return mContactInformationModels;
        }

        public void setContactInformationModel(List<ContactModel> contactInformationModel) {
            mContactInformationModels = contactInformationModel;
        }

        /**
         * Reads the tc:website entry from the links that parseLinks collected out of _links.
         */
        public Link getExcursionCardOrderLink() {
            return getLink("tc:website");
        }

        /**
         * Gson-mapped from the image key: a URL and title, plus integer width and height that stay
         * 0 when absent.
         */
        public static class ExcursionImage implements Serializable {
            private static final long serialVersionUID = 6501619910478180463L;

            @SerializedName(value = "href")
            public String href;

            @SerializedName(value = "height")
            public int height;

            @SerializedName(value = "title")
            public String title;

            @SerializedName(value = "width")
            public int width;
        }

        /**
         * Mirrors the JSON shape of one text entry, {"content": {"text": ...}}.
         */
        public static class ExcursionText implements Serializable {
            private static final long serialVersionUID = -8962092342015528712L;

            @SerializedName(value = "content")
            public ResortExcursion.ExcursionText.ExcursionTextObject excursionText;

            public static class ExcursionTextObject implements Serializable {
                private static final long serialVersionUID = -3774472996363124465L;
                @SerializedName(value = "text")
                public String text;

            }
        }

        /**
         * One fact entry. value is a primitive boolean, so a missing key reads as false.
         */
        public static class ExcursionFact implements Serializable {
            private static final long serialVersionUID = -5190299181760360371L;

            @SerializedName(value = "title")
            public String title;
            @SerializedName(value = "value")
            public boolean value;
            @SerializedName(value = "type")
            public String type;
            @SerializedName(value = "description")
            public String description;
        }
    }

    /**
     * Gson-mapped pair of an href and a title.
     */
    public static class ParentResort implements Serializable {
        private static final long serialVersionUID = -850068198820040554L;
        @SerializedName(value = "href")
        public String href;
        @SerializedName(value = "title")
        public String title;
    }

    public RequestContactModel getRequestContactModel() {
        return mRequestContactModel;
    }

    /**
     * Replaces the parent's request contact and assigns it to every excursion already in the list.
     * Excursions added later receive it during parse instead.
     */
    public void setRequestContactModel(RequestContactModel requestContactModel) {
        mRequestContactModel = requestContactModel;
        for (ResortExcursion resortExcursion : mExcursions) {
            resortExcursion.setRequestContactModel(mRequestContactModel);
        }
    }

    public List<ContactModel> getContactInformationModel() {
        return mContactInformationModel;
    }

    /**
     * Same propagation for the contact list: afterwards every parsed excursion shares the given
     * instance, and a later contactInformation key in parse refills that instance in place.
     */
    public void setContactInformationModel(List<ContactModel> contactInformationModel) {
        mContactInformationModel = contactInformationModel;
        for (ResortExcursion resortExcursion : mExcursions) {
            resortExcursion.setContactInformationModel(mContactInformationModel);
        }
    }
}
