/*
 * Converts text between raw emoji characters and "[ej=hex]" placeholder tokens, using maps read
 * from the emoji4unicode.xml asset. The static helpers first make sure a single shared converter
 * exists through newInstance, then dispatch on RturnType: HEXSTRING goes through emojiV2String and
 * EMOJI through stringV2Emoji. readMap fills three maps at build time: a target-to-unicode map,
 * its reverse, and a count of how many mapped sequences share each code-point prefix.
 * emojiV2String uses those counts to decide where a multi-code-point sequence ends. getLenght
 * trims text to a width budget and re-encodes it.
 */
package com.elrimex.elrimex.common;

import android.content.Context;
import android.text.TextUtils;

import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.util.LoggerUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Emoji converter.
 */
public class EmojiConverter {
    public enum Type {
        UNICODE,SOFTBANK
    };
    /**
     * Shared instance created by newInstance on first use; later calls reuse it and do not read
     * the context they pass.
     */
    private static EmojiConverter converter = null;

    /**
     * Maps the last attribute value of each e element to its unicode hex string; emojiV2String
     * only checks its values.
     */
    private Map<String, String> convertMap;
    /**
     * Reverse of convertMap: dash-joined unicode hex to the target value; stringV2Emoji and
     * convert_copy look tokens up here.
     */
    private Map<String, String> convertVKMap;
    /**
     * Keyed by Arrays.toString of a hex prefix such as "[1f468, 200d]"; the value counts how many
     * mapped sequences start with that prefix, so 1 means the prefix fits exactly one sequence.
     */
    private Map<String, Integer> convertCountMap;

    public static enum RturnType {
        HEXSTRING,EMOJI,URL
    };

    /**
     * A null context is replaced by the application instance. Width, height and imgpath are passed
     * on, but the instance convert acts only on HEXSTRING and EMOJI, so a URL request returns the
     * input unchanged.
     */
    public static String convert(int width,int height,String imgpath,String input, RturnType _type, Context _context){
        if(_context == null) {
            _context = App.instance;
        }
        newInstance(_context);
        return converter.convert(width, height, imgpath, input, _type,"");
    }

    /**
     * Its own width, height and imgpath are not passed on; it always asks for URL, which yields
     * the input as given.
     */
    public static String convert(int width,int height,String imgpath,String input,Context _context) {
        return convert(0,0,null,input, RturnType.URL,_context);
    }

    public static String EMoji2String(String _input,Context _context){
        return convert(0,0,null,_input, RturnType.HEXSTRING,_context);
    }

    public static String String2EMoji(String _input, Context _context){
        return convert(0,0,null,_input, RturnType.EMOJI,_context);
    }

    public static class Builder {
        private static final String TRIM_PATTERN = "[^0-9a-f]*";

        private Type from;

        private Type to;

        public Builder from(Type aType) {
            from = aType;
            return this;
        }

        public Builder to(Type aType) {
            to = aType;
            return this;
        }

        /**
         * Creates an empty converter and fills its maps from the asset through readMap.
         */
        public EmojiConverter build(Context _context) {
            EmojiConverter converter = new EmojiConverter();
            readMap(converter, _context);
            return converter;
        }

        /**
         * Resets all three maps, then reads each e element, taking its last two attributes as
         * source and target; only elements whose second-to-last attribute is named unicode are
         * kept. For a value like "1f468-200d-1f469", each growing prefix ([1f468], [1f468, 200d],
         * [1f468, 200d, 1f469]) has its count raised by one; single-code values add no counts. Any
         * failure is logged and leaves whatever was read so far.
         */
        @SuppressWarnings({ "unchecked", "unused" })
        public void readMap(EmojiConverter converter, Context _context) {
            converter.convertMap = new HashMap<String, String>();
            converter.convertCountMap = new HashMap<String, Integer>();
            converter.convertVKMap = new HashMap<String, String>();
            InputStream inputStream = null;
            try {
                inputStream = _context.getResources().getAssets().open("emoji4unicode.xml");
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                XmlPullParser parser = factory.newPullParser();
                parser.setInput(inputStream, "UTF-8");
                int eventType = parser.getEventType();
                String fromValue = "";
                String toValue = "";
                while (eventType != XmlPullParser.END_DOCUMENT){
                    String tagName = parser.getName();
                    switch(eventType){
                        case XmlPullParser.START_TAG:
                            if("e".equals(tagName)){
                                // Attribute positions count from the end, so an element needs at
                                // least two attributes; with fewer the index is negative, the call
                                // throws, and reading stops in the catch.
                                fromValue = parser.getAttributeValue(parser.getAttributeCount() - 2);
                                String fromKey = parser.getAttributeName(parser.getAttributeCount() - 2);
                                toValue = parser.getAttributeValue(parser.getAttributeCount() - 1);
                                String toKey = parser.getAttributeName(parser.getAttributeCount() - 1);
                                if("unicode".equals(fromKey)){
                                    converter.convertMap.put(toValue, fromValue);
                                    converter.convertVKMap.put(fromValue, toValue);
                                    String[] param = fromValue.split("-");
                                    if(param.length > 1){
                                        List<String> paramList = new ArrayList<String>();
                                        for (String paramp : param) {
                                            paramList.add(paramp);
                                            String[] keypairs = new String[paramList.size()];
                                            paramList.toArray(keypairs);
                                            // Builds keys like "[1f468, 200d]", the same form
                                            // emojiV2String uses for lookups.
                                            String trimedCode = Arrays.toString(keypairs);
                                            int count = converter.convertCountMap.containsKey(trimedCode)?converter.convertCountMap.get(trimedCode):0;
                                            count ++;
                                            converter.convertCountMap.put(trimedCode, count);
                                        }
                                    }
                                }
                            }
                            break;
                    }
                    // Non-start events are stepped over too, since the switch handles only
                    // START_TAG.
                    eventType = parser.next();
                }
                inputStream.close();
            } catch (Exception e) {
                LoggerUtil.error(e);
            }


        }
    }

    private EmojiConverter() {}

    /**
     * Walks the code points, dropping U+FE0F, and grows a pending hex list until the count map
     * says it fits one sequence or none. Count 1 emits the list as one token; count 0 with several
     * items emits all but the last and retries the last alone; a lone unmatched code becomes a
     * token if it is a known target value, else is copied back as text. Counts above 1 keep
     * collecting. If the map had [1f468] twice and the full sequence once, "1f468 200d 1f469"
     * yields "[ej=1f468-200d-1f469]".
     */
    private String emojiV2String(String input_) {

        StringBuffer code = new StringBuffer();
        int[] codePoints = unicode2CodePointArray(input_);
        int codePointsLength =codePoints.length;
        List<String> transferredCodepoints = new ArrayList<String>();
        for (int i = 0; i < codePointsLength; i++) {
            String codeh =Integer.toHexString(codePoints[i]);
            if("fe0f".equals(codeh)){
                continue;
            }

            transferredCodepoints.add(codeh);
            // A ZWJ is kept in the pending list without a lookup, so it never ends a sequence on
            // its own.
            if("200d".equals(codeh)){
                continue;
            }
            String[] keypairs = new String[transferredCodepoints.size()];
            transferredCodepoints.toArray(keypairs);
            String trimedCode = Arrays.toString(keypairs);
            int count = converter.convertCountMap.containsKey(trimedCode)?converter.convertCountMap.get(trimedCode):0;

            if(count == 0){
                if(transferredCodepoints.size() > 1){
                    // The newest code point broke the match, so it is removed and the prefix
                    // before it is flushed as one token.
                    transferredCodepoints.remove(transferredCodepoints.size() - 1);
                    code.append(("[ej="+join(transferredCodepoints.toArray(new String[0]),"-")+ "]"));
                    transferredCodepoints.clear();
                    // look at the current code point again on its own
                    i--;
                    continue;
                }else{
                    if(converter.convertMap.containsValue(codeh)){
                        code.append(("[ej="+codeh + "]"));
                    }else{
                        try {
                            code.append(String.valueOf(Character.toChars(Integer.parseInt(codeh, 16))));
                        } catch (Exception e) {
                            LoggerUtil.error(e);
                        }
                    }
                    transferredCodepoints.clear();
                }

            }else if(count == 1){
                code.append(("[ej="+join(transferredCodepoints.toArray(new String[0]),"-") + "]"));
                transferredCodepoints.clear();
            }
        }
        try {
            // Flushes a sequence still pending at the end of input, such as one whose prefixes all
            // had counts above 1.
            if(transferredCodepoints.size() > 0){
                code.append(("[ej="+join(transferredCodepoints.toArray(new String[0]),"-") + "]"));
                transferredCodepoints.clear();
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        return code.toString();
    }

    /**
     * Returns null for a null array; null elements add nothing but still get separators. The
     * capacity is an estimate from the first element: three items of length 5 with "-" reserve
     * (5+1)*3 = 18 chars.
     */
    public static String join (String array[], String seperator) {
        if (array == null) return null;
        int arraySize = array.length;
        int bufSize = (arraySize == 0 ? 0 : ((array[0] == null ? 16 : array[0].length()) + ((seperator != null && !seperator.equals("")) ? seperator.length() : 0)) * arraySize);
        StringBuilder buf = new StringBuilder(bufSize);
        for (int i = 0; i < arraySize; i++) {
            if (i > 0 ) buf.append(seperator);
            if (array[i] != null) buf.append(array[i]);
        }
        return buf.toString();
    }

    /**
     * Builds the shared converter only when none exists, so only the first caller's context is
     * used to read the assets.
     */
    public static EmojiConverter newInstance(Context _context){
        if(converter ==  null){
            converter = new Builder().from(Type.UNICODE).to(Type.UNICODE).build(_context);
        }
        return converter;
    }

    public static String stringToUnicode(String str) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < str.length(); i++) {
            sb.append("\\u" + Integer.toHexString(str.charAt(i)));
        }
        return sb.toString();
    }

    /**
     * Known token keys are swapped for their convertVKMap value; others are rebuilt by switchCode
     * and left in place if it returns U+FFFD. Each replaceAll changes every copy of the token
     * while the matcher keeps scanning the original string, so a later duplicate finds nothing
     * left to replace. Any exception is logged and the partly replaced string returned.
     */
    private String stringV2Emoji(String input_) {
        if(input_ == null){
            return "";
        }
        Pattern emoji = Pattern.compile("\\[ej=([^\\]]*)\\]");
        try {
            Matcher emojiMatcher = emoji.matcher(input_);
            while (emojiMatcher.find()) {
                String emoji_ = emojiMatcher.group(1);
                if (convertVKMap.containsKey(emoji_)) {
                    input_ = input_.replaceAll("\\[ej="+emoji_+"\\]", convertVKMap.get(emoji_));
                } else {
                    String str = switchCode(emoji_);
                    if(!"\uFFFD".equals(str)){
                        input_ = input_.replaceAll("\\[ej="+emoji_+"\\]", str);
                    }
                }
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        return input_;
    }

    /**
     * Each dash-separated part is parsed as hex, written as four big-endian bytes and decoded as
     * UTF-32, giving one code point per part; a part that fails to parse, such as an empty one,
     * makes the whole call return U+FFFD.
     */
    private String switchCode(String emjCodeString) {
        String[] codeArray = emjCodeString.split("-");
        StringBuilder sb = new StringBuilder();
        try {
            for (String code : codeArray) {
                byte[] emj4k = int2bytes(Integer.valueOf(code,16));
                sb.append(new String(emj4k, "utf-32"));
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
            return "\uFFFD";
        }
        return new String(sb.toString());
    }

    /**
     * Collects code points from tokens with one or two parts of 4 to 5 alphanumerics; other text
     * is skipped. A part that is not valid hex throws before the copy runs, so the result is then
     * an empty array.
     */
    private int[] hexKey2CodePointArray(String str) {
        List<Integer> codePoints = new ArrayList<Integer>();
        Pattern emoji = Pattern.compile("\\[ej\\=(([a-zA-Z0-9]{4,5}-[a-zA-Z0-9]{4,5})|([a-zA-Z0-9]{4,5}))\\]");
        Matcher emojiMatcher = emoji.matcher(str);
        int[] codePointsArray = new int[0];
        try {
            while (emojiMatcher.find()) {
                String codepoint = emojiMatcher.group(1);
                String[] code = codepoint.split("-");
                for (String c : code) {
                    codePoints.add(Integer.parseInt(c,16));
                }
            }
            codePointsArray = new int[codePoints.size()];
            for (int idx = 0; idx < codePointsArray.length; idx++)
                codePointsArray[idx] = codePoints.get(idx);
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        return codePointsArray;
    }

    /**
     * A surrogate pair counts once: i steps by 1 or 2 chars while c steps by one code point.
     */
    private int[] unicode2CodePointArray(String str) {
        char[] charArray = str.toCharArray();
        int charsCount = charArray.length;
        int[] codePoints = new int[Character.codePointCount(charArray,0,charsCount)];
        for ( int c = 0, i = 0; i < charsCount; c++ ) {
            codePoints[c] = Character.codePointAt(charArray, i);
            i += Character.charCount( codePoints[c]);
        }
        return codePoints;
    }

    /**
     * Big-endian layout, which Java's UTF-32 decoder reads when no byte-order mark is present.
     */
    private byte[] int2bytes(int v) {
        return new byte[] { (byte)(v>>>24 & 0xFF), (byte)(v>>>16 & 0xFF),
                (byte)(v>>>8 & 0xFF), (byte)(v & 0xFF) };
    }

    /**
     * 执行转换操作
     */
    @SuppressWarnings("unused")
    public String convert(int width,int height,String imgpath,String input, RturnType _type,String _str) {
        // Input is returned unchanged when the type is not HEXSTRING or EMOJI, or when the result
        // is null or empty.
        String res = "";
        if(_type == RturnType.HEXSTRING){
            res = emojiV2String(input);
        }else if(_type == RturnType.EMOJI){
            res = stringV2Emoji(input);
        }

        if(TextUtils.isEmpty(res)){
            return input;
        }
        return res;
    }

    /**
     * Delegates straight to convert_copy.
     */
    public String convert2(int width,int height,String imgpath,String input, RturnType _type,String _str) {
        return convert_copy(width,height,imgpath,input,  _type, _str);
    }

    /**
     * Code points come from raw text for HEXSTRING and from [ej=...] tokens otherwise. Each one is
     * tried with the next as a convertVKMap key, or paired when the next is U+FE0F (65039), whose
     * token then drops the FE0F; a matched pair consumes both. Otherwise a single code found in
     * convertVKMap is used. HEXSTRING and EMOJI rewrite the whole string with replaceAll, while
     * URL builds a new string of img tags, one per match, with no other text.
     */
    public String convert_copy(int width,int height,String imgpath,String input, RturnType _type,String _str) {
        String str = input;
        StringBuilder sb = new StringBuilder();
        int[] codePointsOfUnciode ;
        if(_type == RturnType.HEXSTRING){
            codePointsOfUnciode = unicode2CodePointArray(input);
        }else{
            codePointsOfUnciode = hexKey2CodePointArray(input);
        }
        for (int i = 0; i < codePointsOfUnciode.length; i++) {
            String codeh =Integer.toHexString(codePointsOfUnciode[i]);
            // Keys are the hex codes joined by "-", as convertVKMap holds them.
            String pairKey = "";
            if(i+1 <codePointsOfUnciode.length){
                pairKey = codeh + "-" + Integer.toHexString(codePointsOfUnciode[i + 1]);
            }
            if(i+1 <codePointsOfUnciode.length && (convertVKMap.containsKey(pairKey) || 65039 == codePointsOfUnciode[i+1])){
                String code = "";
                if(Integer.toHexString(codePointsOfUnciode[i+1]).equals("fe0f")){
                    code = Integer.toHexString(codePointsOfUnciode[i]);
                }else{
                    code = Integer.toHexString(codePointsOfUnciode[i]) +"-"+Integer.toHexString(codePointsOfUnciode[i+1]);
                }

                String pre = convertVKMap.get(pairKey);
                if(pre != null || 65039 == codePointsOfUnciode[i+1]){
                    if(pre == null){
                        pre = new String(Character.toChars(codePointsOfUnciode[i]))+new String(Character.toChars(codePointsOfUnciode[i+1]));
                    }
                    if(_type == RturnType.HEXSTRING){
                        // Pattern.quote keeps the emoji text literal inside the regex.
                        str = str.replaceAll(Pattern.quote(pre), "[ej\\="+code+"]");
                    }else if(_type == RturnType.EMOJI){
                        str = str.replaceAll("\\[ej\\="+code+"\\]", pre);
                    }else if(_type == RturnType.URL){
                        sb.append("<img width=\""+width+"px\" height=\""+height+"px\" style=\"vertical-align: bottom;\" src=\""+ imgpath);
                        sb.append(code);
                        sb.append(".png\"/>");
                    }
                }
                // Skips the partner code point just consumed by the pair.
                i = i+1;
            }else{

                String code = Integer.toHexString(codePointsOfUnciode[i]);

                if(convertVKMap.containsKey(code)){
                    int cod  = Integer.parseInt(code,16);
                    String pre = convertVKMap.get(code);
                    if(pre != null){
                        if(_type == RturnType.HEXSTRING){
                            str = str.replaceAll(pre, "[ej\\="+code+"]");
                        }else if(_type == RturnType.EMOJI){
                            str = str.replaceAll("\\[ej\\="+code+"\\]", pre);
                        }else if(_type == RturnType.URL){
                            sb.append("<img width=\""+width+"px\" height=\""+height+"px\" style=\"vertical-align: bottom;\" src=\""+ imgpath);
                            sb.append(code);
                            sb.append(".png\"/>");
                        }
                    }
                }
            }
        }
        if(_type == RturnType.URL){
            return sb.toString();
        }else{
            return str;
        }
    }

    /**
     * Strips tags like [/...] and tokens the pattern matches, decodes any tokens left, then keeps
     * characters while a budget of twice lenght lasts: code points 0-255 cost 1, others cost 2.
     * For lenght 3 the budget is 6, so "abcdefgh" keeps "abcdef"; a character that would overdraw
     * the budget stops the loop without being kept.
     */
    public static String getLenght(String str,int lenght,Context _context) {
        String input = str.replaceAll("\\[\\/.{1,8}?\\]|\\[ej\\=(([a-zA-Z0-9]{4}-[a-zA-Z0-9]{4})|([a-zA-Z0-9]{4,5}))\\]", "");
        input = EmojiConverter.String2EMoji(input,_context);
        char[] rawText = input.toCharArray();
        StringBuilder sb = new StringBuilder();
        int len = lenght*2;
        for( int i = 0; i < rawText.length; i += Character.charCount(Character.codePointAt(rawText, i)) ) {
            int c = Character.codePointAt(rawText, i);
            char[] chars = Character.toChars(c);
            if(c >= 0 && c <= 255){
                len--;
            }else{
                len = len -2;
            }
            if(len == 0){
                sb.append(chars);
                break;
            }else if(len<0){
                break;
            }
            sb.append(chars);
        }
        // Empty or blank results become "......"; otherwise the kept text is re-encoded into
        // tokens.
        if(sb.length() == 0 || sb.toString().trim().length() == 0){
            return "......";
        }
        String result = EMoji2String(sb.toString(),_context);
        return result;
    }
}
