/*
 * Turns raw Seos APDU traffic into one-line readable text for logging. Request bytes go from
 * describeRequest through ApduCommand.parse to describeCommand, which walks a fixed list of
 * reference commands from SeosApduFactory and labels the first one whose header matches, adding
 * details decoded from the payload. Response bytes go from describeResponse through ApduResult to
 * describeResult, which trims the status word's text and appends its hex form and the data length.
 * Each public entry point catches exceptions and returns text holding the formatted exception and
 * the raw hex, so a malformed frame produces text rather than a throw. All fields are fixed vals.
 */
package app.ble

import com.assaabloy.mobilekeys.common.tools.HexUtils
import com.assaabloy.seos.access.apdu.ApduCommand
import com.assaabloy.seos.access.apdu.ApduResult
import com.assaabloy.seos.access.apdu.SeosApduFactory
import com.assaabloy.seos.access.apdu.StatusWord
import com.assaabloy.seos.access.domain.Oid
import com.assaabloy.seos.access.domain.SeosInputStream
import com.assaabloy.seos.access.domain.SeosObject
import com.assaabloy.seos.access.domain.SeosTag
import com.assaabloy.seos.access.internal.crypto.AuthenticationTemplate
import com.assaabloy.seos.access.internal.util.BitOperation
import com.assaabloy.seos.access.util.SeosConstants

import java.io.IOException

import kotlin.jvm.JvmStatic

import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.slf4j.LoggerFactory

object ApduFormatter {
    private val log = LoggerFactory.getLogger(ApduFormatter::class.java)!!
    /**
     * Key reference passed to every factory call that takes one; only the header of the resulting
     * reference command is used.
     */
    private const val keyReference: Byte = 1
    /**
     * Compared with the first payload byte of a GET DATA command; on a match the first two bytes
     * are dropped and the rest is shown as hex.
     */
    private const val primaryTag: Int = 92
    /**
     * Compared with the first payload byte of a GET DATA command; on a match only the first byte
     * is dropped before the hex is shown.
     */
    private const val secondaryTag: Int = 77
    /**
     * Empty arguments that only feed the factory calls building reference commands; matching
     * compares headers, so their content never affects which label is chosen.
     */
    private val adfNames: Array<ByteArray> = emptyArray()
    private val applicationOid: Oid = Oid(byteArrayOf())
    private val dataTag: ByteArray = byteArrayOf()

    @JvmStatic
    fun describeResponse(bs: ByteArray): String {
        return try {
            describeResult(ApduResult(bs))
        } catch (e: Exception) {
            StringDecoder.decode("", '\u009b', '\u0003') + ExceptionFormatter.format(e) +
                    StringDecoder.decodeExtended("", '\u0096', '\u001f', '\u0003') + HexUtils.toHex(bs) +
                    StringDecoder.decodeExtended("", '\u00f4', '*', '\u0003')
        }
    }

    /**
     * Strict header check: every byte must equal the reference rebuilt with the command's own
     * secure-messaging and chaining flags. Unlike headerMatches there is no three-byte fallback,
     * so a difference in any later byte means no match.
     */
    private fun headerEquals(reference: ApduCommand, command: ApduCommand): Boolean {
        val expected = reference.copyWithoutData(command.usesSecureMessaging(), command.isChained)
        return command.header.contentEquals(expected.header)
    }

    @JvmStatic
    fun describeCommand(command: ApduCommand): String {
        return try {
            buildCommandDescription(command)
        } catch (e: Exception) {
            StringDecoder.decode("", '\u00a2', '\u0004') + ExceptionFormatter.format(e) +
                    StringDecoder.decode("", 'P', '\u0005') + command.toHexString() +
                    StringDecoder.decodeExtended("", '\u00fe', '=', '\u0002')
        }
    }

    /**
     * True only for non-null, non-empty data; this guards template parsing, object parsing and the
     * indexed reads in the GET DATA branch.
     */
    private fun hasData(command: ApduCommand): Boolean {
        val data = command.getData()
        return data != null && data.size > 0
    }

    /**
     * Tries reference commands in a fixed order and returns on the first match. Because
     * headerMatches also accepts an equal first three bytes, an earlier reference wins over a
     * later one that shares that prefix, so reordering the checks can change labels. A header that
     * matches nothing falls through to the generic description with the full hex.
     */
    private fun buildCommandDescription(command: ApduCommand): String {
        // The prefix is one of four decoded labels: secure messaging plus chaining, chaining only,
        // secure messaging only, or empty. The combined case is tested first so the single-flag
        // branches cannot shadow it.
        val usesSecureMessaging = command.usesSecureMessaging()

        // Build prefix based on channel type
        val channelPrefix = if (usesSecureMessaging && command.isChained) {
            StringDecoder.decode("", '\u009e', '\u0005')
        } else if (command.isChained) {
            StringDecoder.decode("", '#', '\u0000')
        } else if (command.usesSecureMessaging()) {
            StringDecoder.decodeExtended("", '%', ';', '\u0001')
        } else {
            ""
        }

        // Check for SELECT_AID command
        val selectAidCmd = SeosApduFactory.selectAidCommand(SeosConstants.getSeosAppletAid())
        if (headerMatches(selectAidCmd, command)) {
            // The SELECT AID payload is shown as raw hex without parsing.
            return channelPrefix + StringDecoder.decodeExtended("", '\u008d', '^', '\u0002') +
                    HexUtils.toHex(command.getData())
        }

        // Check for SELECT_ADF command
        val selectAdfCmd = SeosApduFactory.selectAdfCommand(keyReference, adfNames)
        if (headerMatches(selectAdfCmd, command)) {
            // The payload is read as a sequence of Seos objects, and only Oid entries appear, each
            // in dotted form.
            val adfList = describeDataObjects(command.getData())
            return channelPrefix + StringDecoder.decodeExtended("", '\u00b1', '\u0090', '\u0000') + adfList
        }

        // Check for LIST_ADF command
        val listAdfsCmd = SeosApduFactory.listAdfCommand(false, false)
        if (headerMatches(listAdfsCmd, command)) {
            // The header byte at index 3 is read here; its bits 0 and 1 choose the suffix.
            val p1 = command.getHeader()[3]
            val p1Str = when {
                // The both-bits case must come first. With both bits set it wins; with one bit
                // set, the matching single-bit branch applies; with neither set, no suffix is
                // added.
                BitOperation.isBitSet(p1, 0) && BitOperation.isBitSet(p1, 1) ->
                    StringDecoder.decodeExtended("", '\u00a4', '\u00bd', '\u0001')
                BitOperation.isBitSet(p1, 0) -> StringDecoder.decode("", 'b', '\u0002')
                BitOperation.isBitSet(p1, 1) -> StringDecoder.decode("", '\u00d9', '\u0003')
                else -> ""
            }
            return channelPrefix + StringDecoder.decode("", 'q', '\u0002') + p1Str
        }

        // Check for SELECT_GLOBAL_ADF (with response)
        val selectGlobalAdfRespCmd = SeosApduFactory.selectGlobalAdfWithResponseCommand(keyReference)
        // This check comes before plain SELECT GLOBAL ADF, so if the two references share their
        // first three header bytes, this label is the one used.
        if (headerMatches(selectGlobalAdfRespCmd, command)) {
            val p1 = command.getHeader()[3]
            // A decoded format pattern receives the prefix and header byte 3.
            return String.format(StringDecoder.decode("", 'P', '\u0001'), channelPrefix, p1)
        }

        // Check for SELECT_GLOBAL_ADF
        val selectGlobalAdfCmd = SeosApduFactory.selectGlobalAdfCommand()
        if (headerMatches(selectGlobalAdfCmd, command)) {
            return channelPrefix + StringDecoder.decode("", 'A', '\u0001')
        }

        // Check for GET_CHALLENGE
        val getChallengeCmd = SeosApduFactory.getChallengeCommand(keyReference, byteArrayOf())
        if (headerMatches(getChallengeCmd, command)) {
            // parseTemplate returns null when the payload is absent or cannot be parsed, and the
            // tag then stays empty. CHALLENGE_TAG is checked before RESPONSE_TAG, so a template
            // holding both gets the challenge label.
            val template = parseTemplate(command)
            var tag = ""
            if (template != null) {
                if (template.containsTag(AuthenticationTemplate.CHALLENGE_TAG)) {
                    tag = StringDecoder.decode("", '\u0018', '\u0004')
                } else if (template.containsTag(AuthenticationTemplate.RESPONSE_TAG)) {
                    tag = StringDecoder.decodeExtended("", '\u0016', '6', '\u0000')
                }
            }
            // The format arguments, in order, are the prefix, the tag label, header byte 3 and the
            // payload hex.
            return String.format(
                StringDecoder.decodeExtended("", '_', '\u00f0', '\u0003'),
                channelPrefix, tag, command.getHeader()[3], HexUtils.toHex(command.getData())
            )
        }

        // Check for GET_DATA
        val getDataCmd = SeosApduFactory.getDataCommand(dataTag)
        if (headerMatches(getDataCmd, command)) {
            var tag = ""
            if (hasData(command)) {
                val data = command.getData()
                // The byte is converted as signed, which is fine for these positive constants.
                // Example: a payload [92, a, b, c] shows the hex of b and c, while [77, a, b]
                // shows the hex of a and b. A one-byte payload equal to 92 makes copyOfRange(2, 1)
                // throw, and describeCommand then returns its error text.
                if (data.get(0).toInt() == primaryTag) {
                    tag = StringDecoder.decodeExtended("", ')', '\u001f', '\u0001') +
                            HexUtils.toHex(data.copyOfRange(2, data.size))
                } else if (data.get(0).toInt() == secondaryTag) {
                    tag = StringDecoder.decode("", '<', '\u0003') + HexUtils.toHex(data.copyOfRange(1, data.size))
                }
            }
            return channelPrefix + StringDecoder.decodeExtended("", '.', '\u00f9', '\u0002') + tag
        }

        // Check for PUT_DATA
        val putDataCmd = SeosApduFactory.putDataCommand()
        if (headerMatches(putDataCmd, command)) {
            // describeObject returns an empty string when the payload is missing or cannot be
            // read, and then no object suffix is added.
            var tag = describeObject(command)
            if (tag.isNotEmpty()) {
                tag = StringDecoder.decode("", '\u00cc', '\u0000') + tag
            } else {
                tag = ""
            }
            return channelPrefix + StringDecoder.decode("", '\u00be', '\u0005') + tag
        }

        // Check for AMR
        val amrCmd = SeosApduFactory.amrCommand()
        if (headerMatches(amrCmd, command)) {
            // The AMR payload is appended as raw hex.
            return channelPrefix + StringDecoder.decode("", '\u00e7', '\u0000') + HexUtils.toHex(command.getData())
        }

        // Check for REMOVE_APPLICATION
        val removeAppCmd = SeosApduFactory.removeApplicationCommand(applicationOid)
        if (headerMatches(removeAppCmd, command)) {
            // As with SELECT ADF, only Oid objects in the payload are listed.
            val appOidStr = describeDataObjects(command.getData())
            return channelPrefix + StringDecoder.decode("", '\u00e0', '\u0002') + appOidStr
        }

        // Check for GET_RESPONSE
        val getRespCmd = SeosApduFactory.getResponseCommand(StatusWord.BYTES_REMAINING)
        if (headerMatches(getRespCmd, command)) {
            var tag = ""
            // The Le value is formatted only when the command carries one. The BYTES_REMAINING
            // argument is used only to build the reference header.
            if (command.getLe() != null) {
                tag = String.format(StringDecoder.decode("", 'Z', '\u0001'), command.getLe())
            }
            return channelPrefix + StringDecoder.decode("", '\u00a7', '\u0001') + tag
        }

        // Check for ACTIVATE_ADF
        val activateAppCmd = SeosApduFactory.activateAdfCommand(applicationOid.seosData(), false)
        // This branch and the other activate and deactivate checks use headerEquals, so they need
        // an exact full-header match.
        if (headerEquals(activateAppCmd, command)) {
            val appOidStr = describeDataObjects(command.getData())
            return channelPrefix + StringDecoder.decode("", '\u0018', '\u0005') + appOidStr
        }

        // Check for ACTIVATE_GLOBAL
        val activateGlobalCmd = SeosApduFactory.activateGlobal()
        if (headerEquals(activateGlobalCmd, command)) {
            return channelPrefix + StringDecoder.decodeExtended("", '}', '\u00a2', '\u0002')
        }

        // Check for ACTIVATE_GLOBAL_ONE_TIME
        val activateGlobalOneTimeCmd = SeosApduFactory.activateGlobalOneTime()
        if (headerEquals(activateGlobalOneTimeCmd, command)) {
            return channelPrefix + StringDecoder.decodeExtended("", '\u0081', '\u00c3', '\u0001')
        }

        // Check for DEACTIVATE_ADF
        val deactivateAppCmd = SeosApduFactory.deactivateAdfCommand(applicationOid.seosData(), false)
        if (headerEquals(deactivateAppCmd, command)) {
            val appOidStr = describeDataObjects(command.getData())
            return channelPrefix + StringDecoder.decode("", 'b', '\u0004') + appOidStr
        }

        // Check for DEACTIVATE_GLOBAL
        val deactivateGlobalCmd = SeosApduFactory.deactivateGlobalCommand()
        if (headerEquals(deactivateGlobalCmd, command)) {
            return channelPrefix + StringDecoder.decode("", 'B', '\u0004')
        }

        // Check for AKE
        val akeCmd = SeosApduFactory.akeCommand(keyReference)
        if (headerMatches(akeCmd, command)) {
            val template = parseTemplate(command)
            var tag = ""
            // A label is built only when both tag 0xa0 and the challenge tag are present;
            // otherwise only the prefix and header byte 3 are formatted.
            if (template != null && template.containsTag(SeosTag(0xa0))
                && template.containsTag(AuthenticationTemplate.CHALLENGE_TAG)
            ) {
                val eIcc = template.getContent(SeosTag(0xa0))
                val terminalChallenge = template.getContent(AuthenticationTemplate.CHALLENGE_TAG)

                // Each value is cut to its first 16 hex characters, which is 8 bytes. A value
                // shorter than 8 bytes makes substring throw, and describeCommand then returns its
                // error text.
                tag = StringDecoder.decode("", '\u00b9', '\u0002') + HexUtils.toHex(eIcc).substring(0, 16) +
                        StringDecoder.decode("", '\u00f5', '\u0002') +
                        HexUtils.toHex(terminalChallenge).substring(0, 16) +
                        StringDecoder.decode("", '\u00fd', '\u0001')
            }
            return String.format(
                StringDecoder.decodeExtended("", 'm', '\\', '\u0003'),
                channelPrefix, tag, command.getHeader()[3],
            )
        }

        // Check for GENERAL_AUTHENTICATE (ECC)
        val generalAuthEccCmd = SeosApduFactory.generalAuthenticateEcc(keyReference)
        if (headerMatches(generalAuthEccCmd, command)) {
            val template = parseTemplate(command)
            var tag = ""
            if (template != null) {
                // The challenge is checked before the encrypted certificate, and each shows only
                // its first 8 bytes as hex.
                if (template.containsTag(AuthenticationTemplate.CHALLENGE_TAG)) {
                    tag = StringDecoder.decodeExtended("", '\t', 'k', '\u0003') +
                            HexUtils.toHex(template.getContent(AuthenticationTemplate.CHALLENGE_TAG))
                                .substring(0, 16) + StringDecoder.decode("", '\u001a', '\u0001')
                } else if (template.containsTag(AuthenticationTemplate.ENCRYPTED_CERTIFICATE)) {
                    tag = StringDecoder.decode("", '\u0084', '\u0005') +
                            HexUtils.toHex(template.getContent(AuthenticationTemplate.ENCRYPTED_CERTIFICATE))
                                .substring(0, 16) + StringDecoder.decodeExtended("", '\u0003', '=', '\u0000')
                }
            }
            return String.format(
                StringDecoder.decode("", '\u00d8', '\u0002'),
                channelPrefix, tag, command.getHeader()[3],
            )
        }

        // Check for GENERAL_AUTHENTICATE (ECC Terminal Mode)
        val generalAuthEccTermCmd = SeosApduFactory.generalAuthenticateEccTerminalMode(keyReference)
        if (headerMatches(generalAuthEccTermCmd, command)) {
            val template = parseTemplate(command)
            var tag = ""
            if (template != null) {
                // The whole payload hex is compared with a fixed decoded value before any tag
                // check. The template must still parse for any label to be set.
                if (StringDecoder.decode("", '\u0080', '\u0001') == HexUtils.toHex(command.getData())) {
                    tag = StringDecoder.decodeExtended("", '\u00a5', '\u00ae', '\u0002')
                } else if (template.containsTag(AuthenticationTemplate.CHALLENGE_TAG)) {
                    tag = StringDecoder.decode("", 'V', '\u0005') +
                            HexUtils.toHex(template.getContent(AuthenticationTemplate.CHALLENGE_TAG))
                                .substring(0, 16) + StringDecoder.decode("", '\u00cd', '\u0002')
                } else if (template.containsTag(AuthenticationTemplate.ENCRYPTED_CERTIFICATE)) {
                    tag = StringDecoder.decode("", '\u0081', '\u0000') +
                            HexUtils.toHex(template.getContent(AuthenticationTemplate.ENCRYPTED_CERTIFICATE))
                                .substring(0, 16) + StringDecoder.decodeExtended("", '\u0013', '\u0090', '\u0001')
                }
            }
            return String.format(
                StringDecoder.decode("", '\u00fe', '\u0000'),
                channelPrefix,
                tag,
                command.getHeader()[3],
            )
        }

        // Check for ADMIN SELECT_ADF
        val adminSelectAdfCmd = SeosApduFactory.adminSelectAdfCommand(adfNames)
        if (headerMatches(adminSelectAdfCmd, command)) {
            // Lists only the Oid objects found in the payload, as in the other ADF branches.
            val adfList = describeDataObjects(command.getData())
            return channelPrefix + StringDecoder.decode("", '\u00b3', '\u0004') + adfList
        }

        // Check for CLEAR_FILE_SYSTEM
        val clearFsCmd = SeosApduFactory.clearFileSystemCommand()
        if (headerMatches(clearFsCmd, command)) {
            return channelPrefix + StringDecoder.decode("", '\u008d', '\u0005')
        }

        // Check for INITIALIZE_FILE_SYSTEM
        val initFsCmd = SeosApduFactory.initializeFileSystemCommand(byteArrayOf())
        if (headerMatches(initFsCmd, command)) {
            // The initialization payload is appended as raw hex.
            val dataHex = HexUtils.toHex(command.getData())
            return channelPrefix + StringDecoder.decode("", '\u008f', '\u0003') + dataHex
        }

        // Default fallback for unknown commands
        return channelPrefix + StringDecoder.decodeExtended("", '\u00cc', '\u0002', '\u0003') + command.toHexString()
    }

    /**
     * Rebuilds the reference with the command's own secure-messaging and chaining flags, then
     * compares headers. If the full headers differ, it still returns true when the first three
     * bytes agree, so a reference that differs only at index 3 or later still matches.
     */
    private fun headerMatches(reference: ApduCommand, command: ApduCommand): Boolean {
        val expected = reference.copyWithoutData(command.usesSecureMessaging(), command.isChained)
        val header = expected.header
        val commandHeader = command.header
        if (!commandHeader.contentEquals(header)) {
            return byteArrayOf(header[0], header[1], header[2])
                .contentEquals(byteArrayOf(commandHeader[0], commandHeader[1], commandHeader[2]))
        }
        return true
    }

    /**
     * Formats the parsed object's tag and its data hex with a decoded pattern, and returns an
     * empty string when nothing was parsed.
     */
    private fun describeObject(command: ApduCommand): String {
        val seosObject: SeosObject? = parseObject(command)
        if (seosObject != null) {
            return String.format(StringDecoder.decodeExtended("", 'P', 'a', '\u0002'), seosObject.seosTag().tag(),
                HexUtils.toHex(seosObject.seosData())
            )
        }
        return ""
    }

    @JvmStatic
    fun describeResult(result: ApduResult): String {
        return try {
            describeResultBody(result)
        } catch (e: Exception) {
            StringDecoder.decode("", 'Y', '\u0000') + ExceptionFormatter.format(e) +
                    StringDecoder.decode("", 'W', '\u0002')
        }
    }

    /**
     * Re-parses the Oid's TLV encoding with BouncyCastle's ASN1ObjectIdentifier and returns its
     * dotted identifier string.
     */
    private fun oidToString(oid: Oid): String {
        val instance = ASN1ObjectIdentifier.getInstance(oid.tlvEncode())
        return instance.id
    }

    /**
     * Any exception from parsing is turned into null, so a malformed template only removes the
     * extra label.
     */
    private fun parseTemplate(command: ApduCommand): AuthenticationTemplate? {
        if (hasData(command)) {
            try {
                return AuthenticationTemplate.parse(command.getData())
            } catch (e: Exception) {
                return null
            }
        }
        return null
    }

    /**
     * Only an IOException is mapped to null. Other exceptions propagate to the catch in
     * describeCommand.
     */
    private fun parseObject(command: ApduCommand): SeosObject? {
        if (hasData(command)) {
            try {
                return SeosInputStream(command.getData()).readObject()
            } catch (e: IOException) {
                return null
            }
        }
        return null
    }

    @JvmStatic
    fun describeRequest(bs: ByteArray): String {
        return try {
            val command = ApduCommand.parse(bs)
            describeCommand(command)
        } catch (e: Exception) {
            StringDecoder.decode("", '\u00e7', '\u0000') + ExceptionFormatter.format(e) +
                    StringDecoder.decodeExtended("", '\u0086', '\u0006', '\u0003') + HexUtils.toHex(bs) +
                    StringDecoder.decodeExtended("", '\u00c8', '\u00e4', '\u0000')
        }
    }

    private fun describeDataObjects(bs: ByteArray): String {
        return try {
            val stream = SeosInputStream(bs)
            // The sequence ends at the first null from readObject. Objects that are not Oid are
            // dropped, and the remaining strings are joined with a decoded separator.
            generateSequence { stream.readObject() }
                .mapNotNull { obj -> (obj as? Oid)?.let { oid -> oidToString(oid) } }
                .joinToString(StringDecoder.decode("", 'E', '\u0002'))
        } catch (e: IOException) {
            // An IOException at any point replaces the whole list with fixed text, discarding
            // entries already read.
            StringDecoder.decode("", '\u0014', '\u0003')
        }
    }

    private fun describeResultBody(result: ApduResult): String {
        // The length suffix is added only when the result has data, and the number is its byte
        // count.
        val s = if (result.hasData()) {
            String.format(StringDecoder.decode("", ' ', '\u0005'), result.data().size)
        } else {
            ""
        }
        val status = result.status().toString()
        // The status text is sliced between two decoded markers. If either marker is missing,
        // indexOf returns -1; that, or an end before the start, makes substring throw, and
        // describeResult catches it.
        val start = status.indexOf(StringDecoder.decode("", '~', '\u0000'))
        val end = status.indexOf(StringDecoder.decodeExtended("", '\u00f0', 'P', '\u0001'))
        // After slicing, two substrings are removed and one is replaced, then the status word's
        // hex and the length suffix are appended.
        return status.substring(start, end)
            .replace(StringDecoder.decodeExtended("", '\u00d2', '-', '\u0002'), "")
            .replace(StringDecoder.decodeExtended("", '\u00a1', 'y', '\u0001'), "")
            .replace(
                StringDecoder.decode("", '\u00b8', '\u0000'),
                StringDecoder.decodeExtended("", '\u001d', 'u', '\u0003')
            ) + StringDecoder.decodeExtended("", '\u00ff', 'O', '\u0002') + result.status().toHexString() +
                StringDecoder.decode("", '}', '\u0004') + s
    }

}
