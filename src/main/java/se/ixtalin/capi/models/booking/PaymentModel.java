/*
 * Holds a booking's payment summary parsed from a JSON object. parse sends _links to the base link
 * parser and decodes the payments list and the nextPayment object with the shared Gson instance.
 * Every other name, such as the three totals, is stored as a generic property and read back with
 * getDouble. A property that fails to parse is logged and its value skipped.
 */
package se.ixtalin.capi.models.booking;

import com.github.kevinsawicki.halligan.Resource;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import se.ixtalin.capi.halligan.TCGsonFactory;
import se.ixtalin.capi.halligan.TcResource;
import se.ixtalin.capi.util.Log;

public class PaymentModel extends TcResource implements Serializable
{
    private static final String TAG = "PaymentModel";

    private static final long serialVersionUID = -7698308610363543519L;

    private static final String KEY_TOTAL_AMOUNT = "totalAmount";

    /**
     * The key keeps the JSON spelling totalAmountPayed, although the getter is named
     * getTotalAmountPaid.
     */
    private static final String KEY_TOTAL_AMOUNT_PAID = "totalAmountPayed";

    private static final String KEY_REMAINING_PAYMENT = "remainingPayment";

    private static final String KEY_NEXT_PAYMENT = "nextPayment";

    private static final String KEY_PAYMENTS = "payments";

    @SerializedName(value = "nextPayment", alternate = "mNextPayment")
    private Payment mNextPayment;

    /**
     * Final list filled in place: parse clears it and adds the decoded entries. A JSON null leaves
     * it empty rather than null.
     */
    @SerializedName(value = "payments", alternate = "mPayments")
    private final List<Payment> mPayments = new ArrayList<>();

    @Override
    public Resource parse(JsonReader reader) throws IOException
    {
        final Gson gson = TCGsonFactory.GSON_FACTORY.getGson();

        reader.beginObject(); // Read opening tag
        while (reader.hasNext() && reader.peek() == JsonToken.NAME)
        {
            final String name = reader.nextName();
            if ("_links".equals(name))
            {
                parseLinks(reader);
            }
            else if (KEY_PAYMENTS.equals(name))
            {
                final List<Payment> payments = gson.fromJson(reader,
                    new TypeToken<List<Payment>>()
                        {
                        }.getType());
                mPayments.clear();
                if (payments != null)
                {
                    mPayments.addAll(payments);
                }
            }
            else if (KEY_NEXT_PAYMENT.equals(name))
            {
                // Replaced each time the key appears; a JSON null sets it to null.
                mNextPayment = gson.fromJson(reader, PaymentModel.Payment.class);
            }
            else
            {
                try
                {
                    parseProperty(reader, name);
                }
                catch (IOException e)
                {
                    Log.w(TAG, "Could not parse property with name:" + name);
                    reader.skipValue();
                }
            }
        }
        reader.endObject();
        return this;
    }

    public double getTotalAmount()
    {
        return getDouble(KEY_TOTAL_AMOUNT);
    }

    public double getTotalAmountPaid()
    {
        return getDouble(KEY_TOTAL_AMOUNT_PAID);
    }

    public double getRemainingPayment()
    {
        return getDouble(KEY_REMAINING_PAYMENT);
    }

    public Payment getNextPayment()
    {
        return mNextPayment;
    }

    public List<Payment> getPayments()
    {
        return mPayments;
    }

    /**
     * One payment entry decoded directly by Gson. amount is a float, while the totals are read as
     * doubles.
     */
    public static class Payment implements Serializable
    {
        @SerializedName("amount")
        public float amount;

        /**
         * Read from the JSON key payed.
         */
        @SerializedName("payed")
        public boolean paid;

        @SerializedName("dueDate")
        public Date dueDate;

        private static final long serialVersionUID = 5472125830705718682L;
    }
}
