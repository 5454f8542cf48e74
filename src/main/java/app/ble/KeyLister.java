package app.ble;

import com.assaabloy.mobilekeys.api.MobileKey;
import com.assaabloy.mobilekeys.api.MobileKeys;
import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;
import com.assaabloy.mobilekeys.api.internal.util.ApiException;
import com.assaabloy.mobilekeys.api.secureelement.SecureElementException;
import com.assaabloy.seos.access.Session;
import com.assaabloy.seos.access.SessionException;
import com.assaabloy.seos.access.commands.CommandResult;
import com.assaabloy.seos.access.commands.Commands;
import com.assaabloy.seos.access.domain.Metadata;
import com.assaabloy.seos.access.domain.Oid;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class KeyLister {

    private final SeosSecureElement sessionSource;

    public KeyLister(SeosSecureElement sessionSource){
        this.sessionSource = sessionSource;
    }

    private Map<Oid, Metadata> listMetadata(Session session, boolean includeHidden){

        try
        {
            CommandResult<Map<Oid, Metadata>> result
                    = session.execute(Commands.listAdf(true, includeHidden));
            ResultChecker.checkResult(result, StringDecoder.decode("", '*', '\u0003'));
            return result.responseData();
        }
        catch (SeosException se)
        {
            throw new SecureElementException(StringDecoder.decode("", 'o', '\u0002'), se);
        }
        catch (Exception e)
        {
            throw new ApiException(InternalErrorCode.UNKNOWN_ERROR, e);
        }
    }

    private List<MobileKey> toMobileKeys(Map<Oid, Metadata> metadata)
    {
        List<MobileKey> mobileKeys = new LinkedList<>();

        for (Map.Entry<Oid, Metadata> entry : metadata.entrySet())
        {
            mobileKeys.add(new MobileKey(entry.getKey(), entry.getValue()));
        }

        return mobileKeys;
    }

    private List<MobileKey> listKeys(boolean includeHidden)
            throws SessionException
    {
        Session session = null;
        try {
            session = sessionSource.openSession(MobileKeys.ADMIN_SESSION_PARAMS);
            return toMobileKeys(listMetadata(session, includeHidden));
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }



    public List<MobileKey> getKeys()
            throws SessionException
    {
        return listKeys(false);
    }


    public List<MobileKey> getAllKeys()
            throws SessionException
    {
        return listKeys(true);
    }


}
