/*
 * Keeps, for each game version string, a table that maps readable class, method and field names to
 * the short names registered alongside them, and answers lookups for whichever version the
 * configuration reports. The private constructor fills the table once through addClass, building
 * each entry with the nested ClassBuilder, and the single shared INSTANCE exposes it. Each of
 * getClassObfName, getMethodObfName and getFieldObfName reads the current version from TLModCfg on
 * every call, walks that version's list in insertion order and returns the first matching value or
 * null. One version may hold several entries with the same readable name, so the order of the
 * addClass calls decides which entry answers first.
 */
package org.belrezo.tweaker.hook;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.belrezo.util.TLModCfg;

/**
 * A single table object: the constructor is private and all data sits in the instance map, so
 * callers reach it only through INSTANCE. The Deprecated mark makes the compiler warn wherever the
 * type is used.
 */
@Deprecated
public class McObfHelper {
    /**
     * Keys are version strings exactly as passed to addClass, such as "1.12.2", and each value is
     * a list kept in registration order. The initializer runs before the constructor body, so
     * addClass can use the map on its first call. Keys must match exactly, so "1.12" and "1.12.2"
     * are separate keys and only the second is filled.
     */
    private final Map<String, List<Class>> classes = new HashMap<>();

    /**
     * Built during class initialization, so the whole table exists the first time the class is
     * used. It is the only instance, and anything added later through addClass or getClasses
     * changes what every caller sees.
     */
    public static final McObfHelper INSTANCE = new McObfHelper();

    /**
     * Registers 19 version keys, from "1.8" to "1.16.4". After the first per-version groups, later
     * groups add further classes to versions that already exist. For example "1.13" receives
     * Minecraft twice: once below with displayGuiScreen and init, and again further down with
     * addScheduledTask and two fields. The lookups depend on that order.
     */
    private McObfHelper() {
        // Minecraft 1.8:
        addClass("1.8", Class.ClassBuilder.builder()
                .withName("GuiMainMenu")
                .withObfName("bxq")
                .withMethod("render", "a")
                .build());
        // ResourceLocation gets no methods or fields. For this version getMethodObfName and
        // getFieldObfName with that class name return null, and only getClassObfName yields a
        // value.
        addClass("1.8", Class.ClassBuilder.builder()
                .withName("ResourceLocation")
                .withObfName("oa")
                .build());
        // For "1.8" and "1.8.9" this entry has only three methods. getLocationElytra,
        // getScoreboardName and getUniqueID are absent, so asking for them under either key
        // returns null.
        addClass("1.8", Class.ClassBuilder.builder()
                .withName("AbstractClientPlayer")
                .withObfName("cil")
                .withMethod("getLocationCape", "k")
                .withMethod("getLocationSkin", "i")
                .withMethod("getSkinType", "l")
                .build());

        // Minecraft 1.8.9:
        addClass("1.8.9", Class.ClassBuilder.builder()
                .withName("GuiMainMenu")
                .withObfName("aya")
                .withMethod("render", "a")
                .build());
        // Each version keeps its own Class object even where its values match another version, so
        // editing this entry leaves the "1.8" entries unchanged.
        addClass("1.8.9", Class.ClassBuilder.builder()
                .withName("ResourceLocation")
                .withObfName("jy")
                .build());
        // The method keys and their values k, i and l are the same as in the 1.8 entry. Only the
        // class value differs.
        addClass("1.8.9", Class.ClassBuilder.builder()
                .withName("AbstractClientPlayer")
                .withObfName("bet")
                .withMethod("getLocationCape", "k")
                .withMethod("getLocationSkin", "i")
                .withMethod("getSkinType", "l")
                .build());

        // Minecraft 1.12.2:
        addClass("1.12.2", Class.ClassBuilder.builder()
                .withName("GuiMainMenu")
                .withObfName("blr")
                .withMethod("render", "a")
                .build());
        // ResourceLocation's value changes with nearly every group of versions. It is looked up
        // only by exact version key and never falls back to a neighbouring version.
        addClass("1.12.2", Class.ClassBuilder.builder()
                .withName("ResourceLocation")
                .withObfName("nf")
                .build());
        // From 1.12.2 on, AbstractClientPlayer has six methods. withMethod stores them in a
        // HashMap, so the order written here has no effect on the built entry. Only the
        // key-to-value pairs matter, and a repeated key would keep the last value.
        addClass("1.12.2", Class.ClassBuilder.builder()
                .withName("AbstractClientPlayer")
                .withObfName("bua")
                .withMethod("getLocationCape", "q")
                .withMethod("getLocationSkin", "m")
                .withMethod("getLocationElytra", "s")
                .withMethod("getScoreboardName", "bv")
                .withMethod("getUniqueID", "bm")
                .withMethod("getSkinType", "t")
                .build());

        // Minecraft 1.13:
        addClass("1.13", Class.ClassBuilder.builder()
                .withName("GuiMainMenu")
                .withObfName("cjx")
                .withMethod("render", "a")
                .build());
        // The value "pc" is shared by 1.13, 1.13.1 and 1.13.2, but it is stored three times under
        // three keys, so each copy must be changed on its own.
        addClass("1.13", Class.ClassBuilder.builder()
                .withName("ResourceLocation")
                .withObfName("pc")
                .build());
        // getScoreboardName keeps "bv" from 1.12.2 while the other five methods all change (cape q
        // to j, skin m to i, elytra s to m, getUniqueID bm to bt, skin type t to n). Each method
        // has to be checked for each version rather than copied as a block.
        addClass("1.13", Class.ClassBuilder.builder()
                .withName("AbstractClientPlayer")
                .withObfName("csv")
                .withMethod("getLocationCape", "j")
                .withMethod("getLocationSkin", "i")
                .withMethod("getLocationElytra", "m")
                .withMethod("getScoreboardName", "bv")
                .withMethod("getUniqueID", "bt")
                .withMethod("getSkinType", "n")
                .build());

        // Minecraft 1.13.1:
        addClass("1.13.1", Class.ClassBuilder.builder()
                .withName("GuiMainMenu")
                .withObfName("ckh")
                .withMethod("render", "a")
                .build());
        addClass("1.13.1", Class.ClassBuilder.builder()
                .withName("ResourceLocation")
                .withObfName("pc")
                .build());
        addClass("1.13.1", Class.ClassBuilder.builder()
                .withName("AbstractClientPlayer")
                .withObfName("ctf")
                .withMethod("getLocationCape", "j")
                .withMethod("getLocationSkin", "i")
                .withMethod("getLocationElytra", "m")
                .withMethod("getScoreboardName", "bv")
                .withMethod("getUniqueID", "bt")
                .withMethod("getSkinType", "n")
                .build());

        // Minecraft 1.13.2:
        addClass("1.13.2", Class.ClassBuilder.builder()
                .withName("GuiMainMenu")
                .withObfName("cki")
                .withMethod("render", "a")
                .build());
        // ResourceLocation is the only class of these three whose value stays the same across the
        // 1.13 group. GuiMainMenu and AbstractClientPlayer change with each patch version.
        addClass("1.13.2", Class.ClassBuilder.builder()
                .withName("ResourceLocation")
                .withObfName("pc")
                .build());
        addClass("1.13.2", Class.ClassBuilder.builder()
                .withName("AbstractClientPlayer")
                .withObfName("ctg")
                .withMethod("getLocationCape", "j")
                .withMethod("getLocationSkin", "i")
                .withMethod("getLocationElytra", "m")
                .withMethod("getScoreboardName", "bv")
                .withMethod("getUniqueID", "bt")
                .withMethod("getSkinType", "n")
                .build());

        // Minecraft 1.14:
        addClass("1.14", Class.ClassBuilder.builder()
                .withName("GuiMainMenu")
                .withObfName("czv")
                .withMethod("render", "render")
                .build());
        addClass("1.14", Class.ClassBuilder.builder()
                .withName("ResourceLocation")
                .withObfName("qs")
                .build());
        // From 1.14 some values are mixed-case, such as "bC" and "bA". Values come back exactly as
        // stored, so letter case must be kept when editing.
        addClass("1.14", Class.ClassBuilder.builder()
                .withName("AbstractClientPlayer")
                .withObfName("djs")
                .withMethod("getLocationCape", "n")
                .withMethod("getLocationSkin", "m")
                .withMethod("getLocationElytra", "p")
                .withMethod("getScoreboardName", "bC")
                .withMethod("getUniqueID", "bA")
                .withMethod("getSkinType", "s")
                .build());

        // Minecraft 1.14.1:
        addClass("1.14.1", Class.ClassBuilder.builder()
                .withName("GuiMainMenu")
                .withObfName("czx")
                .withMethod("render", "render")
                .build());
        // The 1.14.1 and 1.14.2 groups hold identical values for GuiMainMenu, ResourceLocation and
        // AbstractClientPlayer. Each is still a separate addClass call under its own key, because
        // lookups never fall back from one version to another.
        addClass("1.14.1", Class.ClassBuilder.builder()
                .withName("ResourceLocation")
                .withObfName("qs")
                .build());
        addClass("1.14.1", Class.ClassBuilder.builder()
                .withName("AbstractClientPlayer")
                .withObfName("dju")
                .withMethod("getLocationCape", "n")
                .withMethod("getLocationSkin", "m")
                .withMethod("getLocationElytra", "p")
                .withMethod("getScoreboardName", "bC")
                .withMethod("getUniqueID", "bA")
                .withMethod("getSkinType", "s")
                .build());

        // Minecraft 1.14.2:
        addClass("1.14.2", Class.ClassBuilder.builder()
                .withName("GuiMainMenu")
                .withObfName("czx")
                .withMethod("render", "render")
                .build());
        addClass("1.14.2", Class.ClassBuilder.builder()
                .withName("ResourceLocation")
                .withObfName("qs")
                .build());
        addClass("1.14.2", Class.ClassBuilder.builder()
                .withName("AbstractClientPlayer")
                .withObfName("dju")
                .withMethod("getLocationCape", "n")
                .withMethod("getLocationSkin", "m")
                .withMethod("getLocationElytra", "p")
                .withMethod("getScoreboardName", "bC")
                .withMethod("getUniqueID", "bA")
                .withMethod("getSkinType", "s")
                .build());

        // Minecraft 1.14.3:
        addClass("1.14.3", Class.ClassBuilder.builder()
                .withName("GuiMainMenu")
                .withObfName("dab")
                .withMethod("render", "render")
                .build());
        addClass("1.14.3", Class.ClassBuilder.builder()
                .withName("ResourceLocation")
                .withObfName("qt")
                .build());
        // Compared with 1.14.2, only getScoreboardName and getUniqueID change here, to bD and bB
        // instead of bC and bA. The other four methods keep n, m, p and s.
        addClass("1.14.3", Class.ClassBuilder.builder()
                .withName("AbstractClientPlayer")
                .withObfName("djy")
                .withMethod("getLocationCape", "n")
                .withMethod("getLocationSkin", "m")
                .withMethod("getLocationElytra", "p")
                .withMethod("getScoreboardName", "bD")
                .withMethod("getUniqueID", "bB")
                .withMethod("getSkinType", "s")
                .build());

        // Minecraft 1.14.4:
        addClass("1.14.4", Class.ClassBuilder.builder()
                .withName("GuiMainMenu")
                .withObfName("dcp")
                .withMethod("render", "render")
                .build());
        // ResourceLocation takes a different value in each of 1.14, 1.14.3 and 1.14.4 ("qs", "qt",
        // "qv"), while 1.14.1 and 1.14.2 repeat the 1.14 value.
        addClass("1.14.4", Class.ClassBuilder.builder()
                .withName("ResourceLocation")
                .withObfName("qv")
                .build());
        addClass("1.14.4", Class.ClassBuilder.builder()
                .withName("AbstractClientPlayer")
                .withObfName("dmm")
                .withMethod("getLocationCape", "n")
                .withMethod("getLocationSkin", "m")
                .withMethod("getLocationElytra", "p")
                .withMethod("getScoreboardName", "bD")
                .withMethod("getUniqueID", "bB")
                .withMethod("getSkinType", "s")
                .build());

        // Minecraft 1.15:
        addClass("1.15", Class.ClassBuilder.builder()
                .withName("GuiMainMenu")
                .withObfName("dgd")
                .withMethod("render", "render")
                .build());
        addClass("1.15", Class.ClassBuilder.builder()
                .withName("ResourceLocation")
                .withObfName("sm")
                .build());
        // The method values repeat the 1.14.4 entry exactly (n, m, p, bD, bB, s). Only the class
        // value differs.
        addClass("1.15", Class.ClassBuilder.builder()
                .withName("AbstractClientPlayer")
                .withObfName("dpv")
                .withMethod("getLocationCape", "n")
                .withMethod("getLocationSkin", "m")
                .withMethod("getLocationElytra", "p")
                .withMethod("getScoreboardName", "bD")
                .withMethod("getUniqueID", "bB")
                .withMethod("getSkinType", "s")
                .build());

        // Minecraft 1.15.1:
        addClass("1.15.1", Class.ClassBuilder.builder()
                .withName("GuiMainMenu")
                .withObfName("dgd")
                .withMethod("render", "render")
                .build());
        addClass("1.15.1", Class.ClassBuilder.builder()
                .withName("ResourceLocation")
                .withObfName("sm")
                .build());
        // All three 1.15.1 entries match 1.15. In the 1.15.2 group below, GuiMainMenu and
        // AbstractClientPlayer change while ResourceLocation stays "sm".
        addClass("1.15.1", Class.ClassBuilder.builder()
                .withName("AbstractClientPlayer")
                .withObfName("dpv")
                .withMethod("getLocationCape", "n")
                .withMethod("getLocationSkin", "m")
                .withMethod("getLocationElytra", "p")
                .withMethod("getScoreboardName", "bD")
                .withMethod("getUniqueID", "bB")
                .withMethod("getSkinType", "s")
                .build());

        // Minecraft 1.15.2:
        addClass("1.15.2", Class.ClassBuilder.builder()
                .withName("GuiMainMenu")
                .withObfName("dgf")
                .withMethod("render", "render")
                .build());
        addClass("1.15.2", Class.ClassBuilder.builder()
                .withName("ResourceLocation")
                .withObfName("sm")
                .build());
        addClass("1.15.2", Class.ClassBuilder.builder()
                .withName("AbstractClientPlayer")
                .withObfName("dpy")
                .withMethod("getLocationCape", "n")
                .withMethod("getLocationSkin", "m")
                .withMethod("getLocationElytra", "p")
                .withMethod("getScoreboardName", "bD")
                .withMethod("getUniqueID", "bB")
                .withMethod("getSkinType", "s")
                .build());

        // Minecraft 1.16:
        addClass("1.16", Class.ClassBuilder.builder()
                .withName("GuiMainMenu")
                .withObfName("dqw")
                .withMethod("render", "a")
                .build());
        addClass("1.16", Class.ClassBuilder.builder()
                .withName("ResourceLocation")
                .withObfName("uh")
                .build());
        // From 1.16 the six AbstractClientPlayer methods take p, o, r, bT, bR and u. These values
        // stay the same through 1.16.4, and only the class value changes between patch versions.
        addClass("1.16", Class.ClassBuilder.builder()
                .withName("AbstractClientPlayer")
                .withObfName("ebc")
                .withMethod("getLocationCape", "p")
                .withMethod("getLocationSkin", "o")
                .withMethod("getLocationElytra", "r")
                .withMethod("getScoreboardName", "bT")
                .withMethod("getUniqueID", "bR")
                .withMethod("getSkinType", "u")
                .build());
        // MatrixStack is registered only for the five 1.16 keys, so getClassObfName("MatrixStack")
        // returns null under any earlier version.
        addClass("1.16", Class.ClassBuilder.builder()
                .withName("MatrixStack")
                .withObfName("dhl")
                .build());

        // Minecraft 1.16.1:
        addClass("1.16.1", Class.ClassBuilder.builder()
                .withName("GuiMainMenu")
                .withObfName("dqw")
                .withMethod("render", "a")
                .build());
        addClass("1.16.1", Class.ClassBuilder.builder()
                .withName("ResourceLocation")
                .withObfName("uh")
                .build());
        addClass("1.16.1", Class.ClassBuilder.builder()
                .withName("AbstractClientPlayer")
                .withObfName("ebc")
                .withMethod("getLocationCape", "p")
                .withMethod("getLocationSkin", "o")
                .withMethod("getLocationElytra", "r")
                .withMethod("getScoreboardName", "bT")
                .withMethod("getUniqueID", "bR")
                .withMethod("getSkinType", "u")
                .build());
        addClass("1.16.1", Class.ClassBuilder.builder()
                .withName("MatrixStack")
                .withObfName("dhl")
                .build());

        // Minecraft 1.16.2:
        addClass("1.16.2", Class.ClassBuilder.builder()
                .withName("GuiMainMenu")
                .withObfName("dov")
                .withMethod("render", "a")
                .build());
        addClass("1.16.2", Class.ClassBuilder.builder()
                .withName("ResourceLocation")
                .withObfName("vk")
                .build());
        // 1.16.2 and 1.16.3 share dov, vk, dzb and dfj for these four classes. 1.16 and 1.16.1
        // share dqw, uh, ebc and dhl.
        addClass("1.16.2", Class.ClassBuilder.builder()
                .withName("AbstractClientPlayer")
                .withObfName("dzb")
                .withMethod("getLocationCape", "p")
                .withMethod("getLocationSkin", "o")
                .withMethod("getLocationElytra", "r")
                .withMethod("getScoreboardName", "bT")
                .withMethod("getUniqueID", "bR")
                .withMethod("getSkinType", "u")
                .build());
        addClass("1.16.2", Class.ClassBuilder.builder()
                .withName("MatrixStack")
                .withObfName("dfj")
                .build());

        // Minecraft 1.16.3:
        addClass("1.16.3", Class.ClassBuilder.builder()
                .withName("GuiMainMenu")
                .withObfName("dov")
                .withMethod("render", "a")
                .build());
        addClass("1.16.3", Class.ClassBuilder.builder()
                .withName("ResourceLocation")
                .withObfName("vk")
                .build());
        addClass("1.16.3", Class.ClassBuilder.builder()
                .withName("AbstractClientPlayer")
                .withObfName("dzb")
                .withMethod("getLocationCape", "p")
                .withMethod("getLocationSkin", "o")
                .withMethod("getLocationElytra", "r")
                .withMethod("getScoreboardName", "bT")
                .withMethod("getUniqueID", "bR")
                .withMethod("getSkinType", "u")
                .build());
        addClass("1.16.3", Class.ClassBuilder.builder()
                .withName("MatrixStack")
                .withObfName("dfj")
                .build());

        // Minecraft 1.16.4:
        addClass("1.16.4", Class.ClassBuilder.builder()
                .withName("GuiMainMenu")
                .withObfName("doy")
                .withMethod("render", "a")
                .build());
        addClass("1.16.4", Class.ClassBuilder.builder()
                .withName("ResourceLocation")
                .withObfName("vk")
                .build());
        // For 1.16.4, ResourceLocation stays "vk", but AbstractClientPlayer becomes "dzj" and
        // MatrixStack becomes "dfm".
        addClass("1.16.4", Class.ClassBuilder.builder()
                .withName("AbstractClientPlayer")
                .withObfName("dzj")
                .withMethod("getLocationCape", "p")
                .withMethod("getLocationSkin", "o")
                .withMethod("getLocationElytra", "r")
                .withMethod("getScoreboardName", "bT")
                .withMethod("getUniqueID", "bR")
                .withMethod("getSkinType", "u")
                .build());
        addClass("1.16.4", Class.ClassBuilder.builder()
                .withName("MatrixStack")
                .withObfName("dfm")
                .build());

        // Minecraft 1.8:
        addClass("1.8", Class.ClassBuilder.builder()
                .withName("EntityPlayer")
                .withObfName("ahd")
                .withMethod("isWearing", "a")
                .withMethod("getGameProfile", "cc")
                .build());
        // This entry and the EntityPlayer entry above are appended after the three 1.8 entries
        // added earlier. This works because addClass reuses the existing list for a known key
        // instead of replacing it.
        addClass("1.8", Class.ClassBuilder.builder()
                .withName("EnumPlayerModelParts")
                .withObfName("ahh")
                .build());
        // Minecraft 1.8.9:
        addClass("1.8.9", Class.ClassBuilder.builder()
                .withName("EntityPlayer")
                .withObfName("wn")
                .withMethod("isWearing", "a")
                .withMethod("getGameProfile", "cd")
                .build());
        addClass("1.8.9", Class.ClassBuilder.builder()
                .withName("EnumPlayerModelParts")
                .withObfName("wo")
                .build());
        // Minecraft 1.12.2:
        addClass("1.12.2", Class.ClassBuilder.builder()
                .withName("EntityPlayer")
                .withObfName("aed")
                .withMethod("isWearing", "a")
                .withMethod("getGameProfile", "da")
                .build());
        // isWearing maps to "a" in every version registered here, while getGameProfile changes:
        // cc, cd, da, then "do" for all three 1.13 versions.
        addClass("1.12.2", Class.ClassBuilder.builder()
                .withName("EnumPlayerModelParts")
                .withObfName("aee")
                .build());
        // Minecraft 1.13:
        addClass("1.13", Class.ClassBuilder.builder()
                .withName("EntityPlayer")
                .withObfName("aoc")
                .withMethod("isWearing", "a")
                .withMethod("getGameProfile", "do")
                .build());
        addClass("1.13", Class.ClassBuilder.builder()
                .withName("EnumPlayerModelParts")
                .withObfName("aod")
                .build());
        // Minecraft 1.13.1:
        addClass("1.13.1", Class.ClassBuilder.builder()
                .withName("EntityPlayer")
                .withObfName("aof")
                .withMethod("isWearing", "a")
                .withMethod("getGameProfile", "do")
                .build());
        addClass("1.13.1", Class.ClassBuilder.builder()
                .withName("EnumPlayerModelParts")
                .withObfName("aog")
                .build());
        // Minecraft 1.13.2:
        addClass("1.13.2", Class.ClassBuilder.builder()
                .withName("EntityPlayer")
                .withObfName("aog")
                .withMethod("isWearing", "a")
                .withMethod("getGameProfile", "do")
                .build());
        // The same value can name different entries in different versions: "aog" is
        // EnumPlayerModelParts under 1.13.1 and EntityPlayer under 1.13.2, and "avy" does the same
        // between 1.14 and 1.14.1. A value means something only together with its version key.
        addClass("1.13.2", Class.ClassBuilder.builder()
                .withName("EnumPlayerModelParts")
                .withObfName("aoh")
                .build());
        // Minecraft 1.14:
        addClass("1.14", Class.ClassBuilder.builder()
                .withName("EntityPlayer")
                .withObfName("avx")
                .withMethod("isWearing", "a")
                .withMethod("getGameProfile", "dH")
                .build());
        addClass("1.14", Class.ClassBuilder.builder()
                .withName("EnumPlayerModelParts")
                .withObfName("avy")
                .build());
        // Minecraft 1.14.1:
        addClass("1.14.1", Class.ClassBuilder.builder()
                .withName("EntityPlayer")
                .withObfName("avy")
                .withMethod("isWearing", "a")
                .withMethod("getGameProfile", "dH")
                .build());
        addClass("1.14.1", Class.ClassBuilder.builder()
                .withName("EnumPlayerModelParts")
                .withObfName("avz")
                .build());
        // Minecraft 1.14.2:
        addClass("1.14.2", Class.ClassBuilder.builder()
                .withName("EntityPlayer")
                .withObfName("avy")
                .withMethod("isWearing", "a")
                .withMethod("getGameProfile", "dH")
                .build());
        addClass("1.14.2", Class.ClassBuilder.builder()
                .withName("EnumPlayerModelParts")
                .withObfName("avz")
                .build());
        // Minecraft 1.14.3:
        addClass("1.14.3", Class.ClassBuilder.builder()
                .withName("EntityPlayer")
                .withObfName("awb")
                .withMethod("isWearing", "a")
                .withMethod("getGameProfile", "dI")
                .build());
        // The 1.14.3 EntityPlayer entry above maps getGameProfile to "dI", unlike "dH" in 1.14,
        // 1.14.1, 1.14.2 and 1.14.4.
        addClass("1.14.3", Class.ClassBuilder.builder()
                .withName("EnumPlayerModelParts")
                .withObfName("awc")
                .build());
        // Minecraft 1.14.4:
        addClass("1.14.4", Class.ClassBuilder.builder()
                .withName("EntityPlayer")
                .withObfName("awg")
                .withMethod("isWearing", "a")
                .withMethod("getGameProfile", "dH")
                .build());
        addClass("1.14.4", Class.ClassBuilder.builder()
                .withName("EnumPlayerModelParts")
                .withObfName("awh")
                .build());
        // Minecraft 1.15:
        addClass("1.15", Class.ClassBuilder.builder()
                .withName("EntityPlayer")
                .withObfName("ayg")
                .withMethod("isWearing", "a")
                .withMethod("getGameProfile", "ed")
                .build());
        addClass("1.15", Class.ClassBuilder.builder()
                .withName("EnumPlayerModelParts")
                .withObfName("ayh")
                .build());
        // Minecraft 1.15.1:
        addClass("1.15.1", Class.ClassBuilder.builder()
                .withName("EntityPlayer")
                .withObfName("ayg")
                .withMethod("isWearing", "a")
                .withMethod("getGameProfile", "ed")
                .build());
        addClass("1.15.1", Class.ClassBuilder.builder()
                .withName("EnumPlayerModelParts")
                .withObfName("ayh")
                .build());
        // Minecraft 1.15.2:
        addClass("1.15.2", Class.ClassBuilder.builder()
                .withName("EntityPlayer")
                .withObfName("ayj")
                .withMethod("isWearing", "a")
                .withMethod("getGameProfile", "ed")
                .build());
        addClass("1.15.2", Class.ClassBuilder.builder()
                .withName("EnumPlayerModelParts")
                .withObfName("ayk")
                .build());
        // Minecraft 1.16:
        addClass("1.16", Class.ClassBuilder.builder()
                .withName("EntityPlayer")
                .withObfName("bec")
                .withMethod("isWearing", "a")
                .withMethod("getGameProfile", "ez")
                .build());
        addClass("1.16", Class.ClassBuilder.builder()
                .withName("EnumPlayerModelParts")
                .withObfName("bed")
                .build());
        // Minecraft 1.16.1:
        addClass("1.16.1", Class.ClassBuilder.builder()
                .withName("EntityPlayer")
                .withObfName("bec")
                .withMethod("isWearing", "a")
                .withMethod("getGameProfile", "ez")
                .build());
        addClass("1.16.1", Class.ClassBuilder.builder()
                .withName("EnumPlayerModelParts")
                .withObfName("bed")
                .build());
        // Minecraft 1.16.2:
        addClass("1.16.2", Class.ClassBuilder.builder()
                .withName("EntityPlayer")
                .withObfName("bft")
                .withMethod("isWearing", "a")
                .withMethod("getGameProfile", "ez")
                .build());
        addClass("1.16.2", Class.ClassBuilder.builder()
                .withName("EnumPlayerModelParts")
                .withObfName("bfu")
                .build());
        // Minecraft 1.16.3:
        addClass("1.16.3", Class.ClassBuilder.builder()
                .withName("EntityPlayer")
                .withObfName("bft")
                .withMethod("isWearing", "a")
                .withMethod("getGameProfile", "ez")
                .build());
        addClass("1.16.3", Class.ClassBuilder.builder()
                .withName("EnumPlayerModelParts")
                .withObfName("bfu")
                .build());
        // Minecraft 1.16.4:
        addClass("1.16.4", Class.ClassBuilder.builder()
                .withName("EntityPlayer")
                .withObfName("bfw")
                .withMethod("isWearing", "a")
                .withMethod("getGameProfile", "eA")
                .build());
        // getGameProfile is "ed" for the 1.15 group and "ez" for 1.16 through 1.16.3, but "eA"
        // here. The case difference makes it a separate string.
        addClass("1.16.4", Class.ClassBuilder.builder()
                .withName("EnumPlayerModelParts")
                .withObfName("bfx")
                .build());

        // Minecraft 1.13:
        addClass("1.13", Class.ClassBuilder.builder()
                .withName("GuiScreen")
                .withObfName("cjs")
                .build());
        // GuiScreen and GuiConnecting are registered only for 1.8, 1.8.9, 1.12.2 and 1.13. Under
        // 1.13.1 or any later key, getClassObfName returns null for both.
        addClass("1.13", Class.ClassBuilder.builder()
                .withName("GuiConnecting")
                .withObfName("ciz")
                .build());
        // This is the first Minecraft entry for 1.13 and the only one with init; a later 1.13
        // entry with the same class value "cfi" supplies addScheduledTask, queue and
        // debugRenderer. getMethodObfName("Minecraft", "init") stops here with "am".
        // getFieldObfName("Minecraft", "queue") finds no key here and goes on to the later entry,
        // returning "aG".
        addClass("1.13", Class.ClassBuilder.builder()
                .withName("Minecraft")
                .withObfName("cfi")
                .withMethod("displayGuiScreen", "a")
                .withMethod("init", "am")
                .build());

        // Minecraft 1.8:
        addClass("1.8", Class.ClassBuilder.builder()
                .withName("GuiScreen")
                .withObfName("bxf")
                .build());
        addClass("1.8", Class.ClassBuilder.builder()
                .withName("GuiConnecting")
                .withObfName("bwb")
                .build());
        // Minecraft 1.8.9:
        addClass("1.8.9", Class.ClassBuilder.builder()
                .withName("GuiScreen")
                .withObfName("axu")
                .build());
        addClass("1.8.9", Class.ClassBuilder.builder()
                .withName("GuiConnecting")
                .withObfName("awz")
                .build());
        // Minecraft 1.12.2:
        addClass("1.12.2", Class.ClassBuilder.builder()
                .withName("GuiScreen")
                .withObfName("blk")
                .build());
        // The Minecraft and LayerCape groups that follow are listed from 1.16.4 down to 1.8. Only
        // list order within a key affects lookups, and each of these groups adds one entry per
        // version, all 19 versions for each class.
        addClass("1.12.2", Class.ClassBuilder.builder()
                .withName("GuiConnecting")
                .withObfName("bkr")
                .build());

        // Minecraft 1.16.4:
        addClass("1.16.4", Class.ClassBuilder.builder()
                .withName("Minecraft")
                .withObfName("djz")
                .withMethod("displayGuiScreen", "a")
                .withField("queue", "aU")
                .withField("debugRenderer", "i")
                .build());
        // Minecraft 1.16.3:
        addClass("1.16.3", Class.ClassBuilder.builder()
                .withName("Minecraft")
                .withObfName("djw")
                .withMethod("displayGuiScreen", "a")
                .withField("queue", "aR")
                .withField("debugRenderer", "i")
                .build());
        // Minecraft 1.16.2:
        addClass("1.16.2", Class.ClassBuilder.builder()
                .withName("Minecraft")
                .withObfName("djw")
                .withMethod("displayGuiScreen", "a")
                .withField("queue", "aR")
                .withField("debugRenderer", "i")
                .build());
        // Minecraft 1.16.1:
        addClass("1.16.1", Class.ClassBuilder.builder()
                .withName("Minecraft")
                .withObfName("dlx")
                .withMethod("displayGuiScreen", "a")
                .withField("queue", "aR")
                .withField("debugRenderer", "i")
                .build());
        // Minecraft 1.16:
        addClass("1.16", Class.ClassBuilder.builder()
                .withName("Minecraft")
                .withObfName("dlx")
                .withMethod("displayGuiScreen", "a")
                .withField("queue", "aR")
                .withField("debugRenderer", "i")
                .build());
        // Minecraft 1.15.2:
        addClass("1.15.2", Class.ClassBuilder.builder()
                .withName("Minecraft")
                .withObfName("dbn")
                .withMethod("displayGuiScreen", "a")
                .withField("queue", "aO")
                .withField("debugRenderer", "h")
                .build());
        // Minecraft 1.15.1:
        addClass("1.15.1", Class.ClassBuilder.builder()
                .withName("Minecraft")
                .withObfName("dbl")
                .withMethod("displayGuiScreen", "a")
                .withField("queue", "aO")
                .withField("debugRenderer", "h")
                .build());
        // Minecraft 1.15:
        addClass("1.15", Class.ClassBuilder.builder()
                .withName("Minecraft")
                .withObfName("dbl")
                .withMethod("displayGuiScreen", "a")
                .withField("queue", "aO")
                .withField("debugRenderer", "h")
                .build());
        // Minecraft 1.14.4:
        addClass("1.14.4", Class.ClassBuilder.builder()
                .withName("Minecraft")
                .withObfName("cyc")
                .withMethod("displayGuiScreen", "b")
                .withField("queue", "aU")
                .withField("debugRenderer", "q")
                .build());
        // Minecraft 1.14.3:
        addClass("1.14.3", Class.ClassBuilder.builder()
                .withName("Minecraft")
                .withObfName("cvo")
                .withMethod("displayGuiScreen", "a")
                .withField("queue", "aU")
                .withField("debugRenderer", "r")
                .build());
        // Minecraft 1.14.2:
        addClass("1.14.2", Class.ClassBuilder.builder()
                .withName("Minecraft")
                .withObfName("cvk")
                .withMethod("displayGuiScreen", "a")
                .withField("queue", "aU")
                .withField("debugRenderer", "r")
                .build());
        // Minecraft 1.14.1:
        addClass("1.14.1", Class.ClassBuilder.builder()
                .withName("Minecraft")
                .withObfName("cvk")
                .withMethod("displayGuiScreen", "a")
                .withField("queue", "aU")
                .withField("debugRenderer", "r")
                .build());
        // Minecraft 1.14:
        addClass("1.14", Class.ClassBuilder.builder()
                .withName("Minecraft")
                .withObfName("cvi")
                .withMethod("displayGuiScreen", "a")
                .withField("queue", "aU")
                .withField("debugRenderer", "r")
                .build());
        // Minecraft 1.13.2:
        addClass("1.13.2", Class.ClassBuilder.builder()
                .withName("Minecraft")
                .withObfName("cft")
                .withMethod("displayGuiScreen", "a")
                .withMethod("addScheduledTask", "a")
                .withField("queue", "aG")
                .withField("debugRenderer", "o")
                .build());
        // Minecraft 1.13.1:
        addClass("1.13.1", Class.ClassBuilder.builder()
                .withName("Minecraft")
                .withObfName("cfs")
                .withMethod("displayGuiScreen", "a")
                .withMethod("addScheduledTask", "a")
                .withField("queue", "aG")
                .withField("debugRenderer", "o")
                .build());
        // Minecraft 1.13:
        addClass("1.13", Class.ClassBuilder.builder()
                .withName("Minecraft")
                .withObfName("cfi")
                .withMethod("displayGuiScreen", "a")
                .withMethod("addScheduledTask", "a")
                .withField("queue", "aG")
                .withField("debugRenderer", "o")
                .build());
        // Minecraft 1.12.2:
        addClass("1.12.2", Class.ClassBuilder.builder()
                .withName("Minecraft")
                .withObfName("bib")
                .withMethod("displayGuiScreen", "a")
                .withMethod("addScheduledTask", "a")
                .withField("queue", "aQ")
                .withField("debugRenderer", "p")
                .build());
        // Minecraft 1.8.9:
        addClass("1.8.9", Class.ClassBuilder.builder()
                .withName("Minecraft")
                .withObfName("ave")
                .withMethod("displayGuiScreen", "a")
                .withMethod("addScheduledTask", "a")
                .withField("queue", "aM")
                .withField("debugRenderer", "n")
                .build());
        // Minecraft 1.8:
        addClass("1.8", Class.ClassBuilder.builder()
                .withName("Minecraft")
                .withObfName("bsu")
                .withMethod("displayGuiScreen", "a")
                .withMethod("addScheduledTask", "a")
                .withField("queue", "aI")
                .withField("debugRenderer", "n")
                .build());

        // Minecraft 1.16.4:
        addClass("1.16.4", Class.ClassBuilder.builder()
                .withName("LayerCape")
                .withObfName("ehu")
                .withMethod("doRenderLayer", "a")
                .build());
        // Minecraft 1.16.3:
        addClass("1.16.3", Class.ClassBuilder.builder()
                .withName("LayerCape")
                .withObfName("ehm")
                .withMethod("doRenderLayer", "a")
                .build());
        // Minecraft 1.16.2:
        addClass("1.16.2", Class.ClassBuilder.builder()
                .withName("LayerCape")
                .withObfName("ehm")
                .withMethod("doRenderLayer", "a")
                .build());
        // Minecraft 1.16.1:
        addClass("1.16.1", Class.ClassBuilder.builder()
                .withName("LayerCape")
                .withObfName("ehm")
                .withMethod("doRenderLayer", "a")
                .build());
        // Minecraft 1.16:
        addClass("1.16", Class.ClassBuilder.builder()
                .withName("LayerCape")
                .withObfName("ehm")
                .withMethod("doRenderLayer", "a")
                .build());
        // Minecraft 1.15.2:
        addClass("1.15.2", Class.ClassBuilder.builder()
                .withName("LayerCape")
                .withObfName("dye")
                .withMethod("doRenderLayer", "a")
                .build());
        // Minecraft 1.15.1:
        addClass("1.15.1", Class.ClassBuilder.builder()
                .withName("LayerCape")
                .withObfName("dye")
                .withMethod("doRenderLayer", "a")
                .build());
        // Minecraft 1.15:
        addClass("1.15", Class.ClassBuilder.builder()
                .withName("LayerCape")
                .withObfName("dye")
                .withMethod("doRenderLayer", "a")
                .build());
        // Minecraft 1.14.4:
        addClass("1.14.4", Class.ClassBuilder.builder()
                .withName("LayerCape")
                .withObfName("dsn")
                .withMethod("doRenderLayer", "a")
                .build());
        // Minecraft 1.14.3:
        addClass("1.14.3", Class.ClassBuilder.builder()
                .withName("LayerCape")
                .withObfName("dsn")
                .withMethod("doRenderLayer", "a")
                .build());
        // Minecraft 1.14.2:
        addClass("1.14.2", Class.ClassBuilder.builder()
                .withName("LayerCape")
                .withObfName("dsn")
                .withMethod("doRenderLayer", "a")
                .build());
        // Minecraft 1.14.1:
        addClass("1.14.1", Class.ClassBuilder.builder()
                .withName("LayerCape")
                .withObfName("dsn")
                .withMethod("doRenderLayer", "a")
                .build());
        // Minecraft 1.14:
        addClass("1.14", Class.ClassBuilder.builder()
                .withName("LayerCape")
                .withObfName("dsn")
                .withMethod("doRenderLayer", "a")
                .build());
        // Minecraft 1.13.2:
        addClass("1.13.2", Class.ClassBuilder.builder()
                .withName("LayerCape")
                .withObfName("dbh")
                .withMethod("doRenderLayer", "a")
                .build());
        // Minecraft 1.13.1:
        addClass("1.13.1", Class.ClassBuilder.builder()
                .withName("LayerCape")
                .withObfName("dbh")
                .withMethod("doRenderLayer", "a")
                .build());
        // Minecraft 1.13:
        addClass("1.13", Class.ClassBuilder.builder()
                .withName("LayerCape")
                .withObfName("dbh")
                .withMethod("doRenderLayer", "a")
                .build());
        // Minecraft 1.12.2:
        addClass("1.12.2", Class.ClassBuilder.builder()
                .withName("LayerCape")
                .withObfName("cbp")
                .withMethod("doRenderLayer", "a")
                .build());
        // Minecraft 1.8.9:
        addClass("1.8.9", Class.ClassBuilder.builder()
                .withName("LayerCape")
                .withObfName("bkp")
                .withMethod("doRenderLayer", "a")
                .build());
        // Minecraft 1.8:
        addClass("1.8", Class.ClassBuilder.builder()
                .withName("LayerCape")
                .withObfName("cse")
                .withMethod("doRenderLayer", "a")
                .build());
    }

    /**
     * Appends an entry to a version's list without checking for duplicates. Registering the same
     * readable name twice keeps both, and the earlier one is found first. Callers must pass a
     * Class with a non-null name, because every lookup calls equals on it.
     */
    public void addClass(String version, Class cl) {
        // getOrDefault returns the stored list for a known version, otherwise a fresh ArrayList
        // that is not yet in the map.
        List<Class> cls = classes.getOrDefault(version, new ArrayList<>());
        cls.add(cl);
        // For a known key this stores the same list again. For a new key it is the step that makes
        // the fresh list reachable.
        classes.put(version, cls);
    }

    /**
     * Example: under "1.8.9", getClassObfName("LayerCape") walks the 1.8.9 list to the LayerCape
     * entry and returns "bkp". For a name with no entry, such as "MatrixStack" under 1.8.9, the
     * loop ends and null is returned. An entry built without withObfName also yields null.
     */
    public String getClassObfName(String name) {
        // The version is read from TLModCfg on each call rather than cached, so the result follows
        // whatever version it reports at that moment. If that string is not a key in classes, get
        // returns null and the enhanced for loop throws NullPointerException before any
        // comparison.
        for (Class cl : classes.get(TLModCfg.getMinecraftVersion().getVersion())) {
            // equals is called on the stored name, so a null argument simply matches nothing.
            if (cl.name.equals(name)) {
                // Returns on the first match. Under "1.13", which holds two Minecraft entries, the
                // earlier one answers; both store "cfi", so the result is the same either way.
                return cl.obfName;
            }
        }
        return null;
    }

    /**
     * Matches the class by readable name, then checks that entry's method map, so duplicate
     * entries for one version act as one merged view. For GuiMainMenu, "render" yields "render"
     * under 1.14 through 1.15.2 and "a" under the other keys. For Minecraft, addScheduledTask is
     * registered only up to 1.13.2, so later versions return null.
     */
    public String getMethodObfName(String className, String methodName) {
        for (Class cl : classes.get(TLModCfg.getMinecraftVersion().getVersion())) {
            if (cl.name.equals(className)) {
                // This check lets the search continue when a matching entry lacks the method.
                // Returning get directly would end the search with null at the first 1.13
                // Minecraft entry for addScheduledTask.
                if (cl.methodNames.containsKey(methodName)) {
                    // Values can repeat within one entry: under 1.13.2, displayGuiScreen and
                    // addScheduledTask both map to "a", so the string alone does not tell them
                    // apart. Under 1.14.4, displayGuiScreen is "b" rather than "a".
                    return cl.methodNames.get(methodName);
                }
            }
        }
        // null means either the class or the member is not registered for the current version. The
        // result does not say which.
        return null;
    }

    /**
     * Walks the entries the same way as getMethodObfName, but reads the field maps. Only Minecraft
     * entries register fields (queue and debugRenderer), so any other class name returns null.
     * Under "1.14.4", for example, queue gives "aU" and debugRenderer gives "q".
     */
    public String getFieldObfName(String className, String fieldName) {
        for (Class cl : classes.get(TLModCfg.getMinecraftVersion().getVersion())) {
            if (cl.name.equals(className)) {
                // Without this check, the first 1.13 Minecraft entry, which has no fields, would
                // end the search with null.
                if (cl.fieldNames.containsKey(fieldName)) {
                    return cl.fieldNames.get(fieldName);
                }
            }
        }
        return null;
    }

    /**
     * Returns the map itself rather than a copy. Changes to it or to its lists alter what the
     * lookup methods see, since the lists are the same objects addClass appends to.
     */
    public Map<String, List<Class>> getClasses() { return classes; }

    /**
     * One readable class name under one version. name and obfName are fixed when the entry is
     * created. The two maps start empty and are filled through addMethod and addField, usually by
     * ClassBuilder.build.
     */
    public static class Class {
        /**
         * Maps a readable method name to its stored value. A second put with the same key replaces
         * the earlier value.
         */
        private final Map<String, String> methodNames = new HashMap<>();
        private final Map<String, String> fieldNames = new HashMap<>();
        /**
         * Compared with equals in every lookup, so it must be non-null for any entry that is
         * registered.
         */
        private final String name;
        private final String obfName;

        public Class(String name, String obfName) {
            this.name = name;
            this.obfName = obfName;
        }

        /**
         * Public, so members can be added after the entry is registered. The list holds this same
         * object, so later lookups see the new member.
         */
        public void addMethod(String name, String obfName) {
            methodNames.put(name, obfName);
        }

        public void addField(String name, String obfName) {
            fieldNames.put(name, obfName);
        }

        /**
         * Hands out the internal map, so writing into it changes this entry directly.
         */
        public Map<String, String> getMethodNames() { return methodNames; }

        public Map<String, String> getFieldNames() { return fieldNames; }

        public String getName() { return name; }

        public String getObfName() { return obfName; }

        /**
         * Gathers the name, value and member pairs in its own fields, then build copies them into
         * a new Class. The with methods return this, which allows the chained calls used in the
         * constructor.
         */
        public static class ClassBuilder {
            private String name;
            private String obfName;
            private final Map<String, String> methods = new HashMap<>();
            private final Map<String, String> fields = new HashMap<>();

            /**
             * Each entry in the constructor starts from a new builder. Reusing one would carry its
             * method and field pairs into the next build.
             */
            public static ClassBuilder builder() { return new ClassBuilder(); }

            public ClassBuilder withName(String name) {
                this.name = name;
                return this;
            }

            public ClassBuilder withObfName(String obfName) {
                this.obfName = obfName;
                return this;
            }

            /**
             * A repeated method name overwrites the earlier value in this map before build ever
             * sees it.
             */
            public ClassBuilder withMethod(String name, String obfName) {
                this.methods.put(name, obfName);
                return this;
            }

            public ClassBuilder withField(String name, String obfName) {
                this.fields.put(name, obfName);
                return this;
            }

            /**
             * Copies each pair through addMethod and addField, so the built Class gets its own
             * maps. Later with calls on the same builder do not reach an entry already built. If
             * withName was never called, the name is null.
             */
            public Class build() {
                Class cl = new Class(name, obfName);

                // HashMap key order is unspecified. That does not matter here, because each key is
                // put once into the entry's own map.
                for (String s : methods.keySet())
                    cl.addMethod(s, methods.get(s));

                for (String s : fields.keySet())
                    cl.addField(s, fields.get(s));

                return cl;
            }
        }
    }
}
