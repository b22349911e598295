#!/usr/bin/env python3
"""Generates src/main/res of com.melmerio.agent from the R names its code uses.

Re-run after the tree changes:
    python3 tools/res/gen.py                      # this checkout, writes src/main/res, checks with aapt
    python3 /work/tools/res/gen.py --repo DIR --no-aapt --appcompat-res DIR

Scans src/main/java, pending/src/main/java and stubs/ (.java and .kt), rebuilds src/main/res from
scratch (only that folder), then compiles it with aapt 1 and lists every R name the code uses that
the generated R.java lacks. Exit status 1 if aapt fails or a name is missing.
"""
import argparse
import colorsys
import hashlib
import os
import re
import shutil
import struct
import subprocess
import sys
import zlib

HERE = os.path.dirname(os.path.abspath(__file__))
sys.path.insert(0, HERE)
import scan  # noqa: E402
import binding  # noqa: E402
import lookups  # noqa: E402

ANDROID_NS = 'xmlns:android="http://schemas.android.com/apk/res/android"'
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"

# numeric ids written in the code (gaps.md d.1): name -> id
PUBLIC_IDS = {
    "coil_request_manager": 0x7f090271,
    "add": 0x7f09004e,
    "addhome": 0x7f090057,
    "feedback": 0x7f09044e,
    "lhome": 0x7f09087b,
    "lmsg": 0x7f090b4e,
    "lmy": 0x7f090b4f,
    "lwork": 0x7f090b95,
}

# ---------------------------------------------------------------- view classes

VIEW_PKG = {"View", "ViewGroup", "ViewStub", "SurfaceView", "TextureView"}
SIMPLE_PKGS = ("android.widget.", "android.view.", "android.webkit.", "android.app.")
PARENT = {
    "TextView": "View", "EditText": "TextView", "Button": "TextView", "CompoundButton": "Button",
    "CheckBox": "CompoundButton", "RadioButton": "CompoundButton", "Switch": "CompoundButton",
    "ToggleButton": "CompoundButton", "CheckedTextView": "TextView",
    "AutoCompleteTextView": "EditText", "ImageView": "View", "ImageButton": "ImageView",
    "ProgressBar": "View", "AbsSeekBar": "ProgressBar", "SeekBar": "AbsSeekBar",
    "RatingBar": "AbsSeekBar", "ViewGroup": "View", "LinearLayout": "ViewGroup",
    "RelativeLayout": "ViewGroup", "FrameLayout": "ViewGroup", "ScrollView": "FrameLayout",
    "HorizontalScrollView": "FrameLayout", "AdapterView": "ViewGroup", "AbsListView": "AdapterView",
    "ListView": "AbsListView", "GridView": "AbsListView", "ExpandableListView": "ListView",
    "RadioGroup": "LinearLayout", "TableLayout": "LinearLayout", "TableRow": "LinearLayout",
    "AbsSpinner": "AdapterView", "Spinner": "AbsSpinner", "WebView": "ViewGroup",
    "ViewAnimator": "FrameLayout", "ViewFlipper": "ViewAnimator", "VideoView": "SurfaceView",
    "SurfaceView": "View", "TextureView": "View", "ViewStub": "View",
    "RecyclerView": "ViewGroup", "AppCompatCheckBox": "CheckBox", "AppCompatTextView": "TextView",
    "AppCompatImageView": "ImageView", "AppCompatEditText": "EditText",
    "AppCompatButton": "Button", "AppCompatSeekBar": "SeekBar", "CardView": "FrameLayout",
    "ConstraintLayout": "ViewGroup", "NestedScrollView": "FrameLayout", "ViewPager": "ViewGroup",
    "ViewPager2": "ViewGroup", "SwipeRefreshLayout": "ViewGroup", "Toolbar": "ViewGroup",
    "TabLayout": "HorizontalScrollView", "CoordinatorLayout": "ViewGroup",
    "FlexboxLayout": "ViewGroup", "GridLayout": "ViewGroup", "PhotoView": "ImageView",
}
# containers that hold one child: their children go into a vertical LinearLayout
ONE_CHILD = ("ScrollView", "NestedScrollView", "HorizontalScrollView", "SwipeRefreshLayout")


def ancestors(t, ext):
    seen = []
    while t and t not in seen:
        seen.append(t)
        t = PARENT.get(t) or ext.get(t)
    return seen


def pick_type(types, ext):
    """Most derived of the types a view is used as; conflicts go to the first most-used one."""
    cand = [t for t in types if t]
    if not cand:
        return "View"
    counts = {}
    for t in cand:
        counts[t] = counts.get(t, 0) + 1
    uniq = sorted(counts, key=lambda t: -counts[t])
    for t in uniq:
        anc = set(ancestors(t, ext))
        known = t in PARENT or t in ext
        if all(u in anc or u == "View" or (not known and u in PARENT and u in ("TextView", "ImageView", "ViewGroup", "LinearLayout", "FrameLayout", "RelativeLayout")) for u in uniq if u != t):
            return t
    return uniq[0]


def simple(t):
    return t.rsplit(".", 1)[-1]


# ---------------------------------------------------------------- png / gif

def png(path, rgba, size=48):
    r, g, b, a = rgba
    row = b"\x00" + bytes([r, g, b, a]) * size
    raw = row * size

    def chunk(tag, data):
        return struct.pack(">I", len(data)) + tag + data + struct.pack(">I", zlib.crc32(tag + data) & 0xffffffff)
    data = (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 6, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw, 9)) + chunk(b"IEND", b""))
    with open(path, "wb") as f:
        f.write(data)


def gif(path, rgb, size=48):
    """A one-colour GIF89a: 3-bit LZW codes, a clear code before every two pixels so the code
    width never grows."""
    codes = []
    n = size * size
    while n > 0:
        k = min(n, 2)
        codes.append(4)
        codes.extend([0] * k)
        n -= k
    codes.append(5)
    bits, nbits, out = 0, 0, bytearray()
    for c in codes:
        bits |= c << nbits
        nbits += 3
        while nbits >= 8:
            out.append(bits & 0xff)
            bits >>= 8
            nbits -= 8
    if nbits:
        out.append(bits & 0xff)
    sub = b"".join(bytes([len(out[i:i + 255])]) + bytes(out[i:i + 255]) for i in range(0, len(out), 255))
    data = (b"GIF89a" + struct.pack("<HHBBB", size, size, 0x80, 0, 0) + bytes(rgb) + b"\x00\x00\x00"
            + b"\x2c" + struct.pack("<HHHHB", 0, 0, size, size, 0) + b"\x02" + sub + b"\x00\x3b")
    with open(path, "wb") as f:
        f.write(data)


def hsl_hex(h, s, l):
    r, g, b = colorsys.hls_to_rgb(h, l, s)
    return int(r * 255), int(g * 255), int(b * 255)


def hue_of(name):
    return int(hashlib.md5(name.encode()).hexdigest()[:6], 16) / float(0xffffff)


ON = re.compile(r'(_select(ed)?|_checked|_press(ed)?|_on|_h|_sel|check_ok\d*|^checked\d*|^select\d*)$|selected|checked')
OFF = re.compile(r'(_normal\d*|_off|_n|_unsel|^check_normal\d*|_gray)$|un_?(select|check)|normal')
COLOR_WORDS = [
    ("transparent", None), ("white", (0xf4, 0xf4, 0xf4)), ("black", (0x60, 0x60, 0x60)),
    ("blue", (0x8d, 0xb8, 0xf0)), ("cyan", (0x9e, 0xe3, 0xe3)), ("green", (0x9e, 0xd9, 0xa8)),
    ("grenn", (0x9e, 0xd9, 0xa8)), ("red", (0xf2, 0xa0, 0xa0)), ("orange", (0xf8, 0xc5, 0x8a)),
    ("yellow", (0xf7, 0xe0, 0x8a)), ("pink", (0xf5, 0xb5, 0xcf)), ("gray", (0xd6, 0xd6, 0xd6)),
    ("gary", (0xd6, 0xd6, 0xd6)), ("hui", (0xd6, 0xd6, 0xd6)), ("sliver", (0xdc, 0xdc, 0xe4)),
]


def art_colour(name):
    if OFF.search(name):
        return (0xd0, 0xd0, 0xd0, 255)
    if ON.search(name):
        return (0x4a, 0x90, 0xe2, 255)
    for word, rgb in COLOR_WORDS:
        if word in name:
            if rgb is None:
                return (0, 0, 0, 0)
            return rgb + (255,)
    r, g, b = hsl_hex(hue_of(name), 0.55, 0.70)
    return (r, g, b, 255)


# ---------------------------------------------------------------- values

STRINGS = {
    "app_name": "Melmerio",
    "area_unit": "㎡", "confirm": "确定", "konwn": "知道了", "let": "出租", "sale": "出售",
    "man": "男", "women": "女", "no_limit": "不限",
    "image_selector_notice": "已选%1$d张，还可选%2$d张",
    "max_photo_num": "最多可选%d张图片",
    "network_error": "网络错误", "network_msg": "网络连接失败，请检查网络",
    "main_toast_camera_connected": "相机已连接", "main_toast_camera_disconnected": "相机已断开",
    "osc_toast_connect_camera": "请先连接相机", "osc_result_successful": "成功",
    "osc_result_successful_empty": "成功，无内容", "theta_ip_address": "127.0.0.1:8383",
    "stab_type_auto": "自动", "stab_type_panorama": "全景", "stab_type_calibrate_horizon": "水平校准",
    "stab_type_footage_motion_smooth": "画面平滑", "stab_type_off": "关闭",
    "alivc_common_approval_detail": "审批详情", "alivc_common_approval_status": "审批状态",
    "alivc_common_business_type": "业务类型", "alivc_common_clue_detail": "线索详情",
    "alivc_common_commission_preset": "佣金预设", "alivc_common_contract_change": "合同变更",
    "alivc_common_create": "新建", "alivc_common_initiate_change_approval": "发起变更审批",
    "alivc_common_initiate_commission_preset": "发起佣金预设",
    "alivc_common_input_contract_amount": "请输入合同金额",
    "alivc_common_input_customer_name": "请输入客户姓名",
    "alivc_common_input_deal_address": "请输入成交地址",
    "alivc_common_input_owner_name": "请输入业主姓名", "alivc_common_input_reasons": "请输入原因",
    "alivc_common_input_service_fee_amount": "请输入服务费金额",
    "alivc_common_letter_detail": "函件详情", "alivc_common_modify_related_deal": "修改关联成交",
    "alivc_common_network_error": "网络错误",
    "alivc_common_please_select_the_end_time": "请选择结束时间",
    "alivc_common_query_enterprise_info": "查询企业信息", "alivc_common_recovery_letter": "催款函",
    "alivc_common_refund_details": "退款详情", "alivc_common_refund_management": "退款管理",
    "alivc_common_related": "关联", "alivc_common_related_deal": "关联成交",
    "alivc_common_seal_attachment": "盖章附件", "alivc_common_select_applicant": "请选择申请人",
    "alivc_common_select_application_date": "请选择申请日期",
    "alivc_common_select_business_type": "请选择业务类型",
    "alivc_common_select_discount_range": "请选择折扣范围", "alivc_common_send_status": "发送状态",
    "alivc_common_start": "发起", "alivc_common_start_approval": "发起审批",
    "alivc_common_status": "状态", "alivc_common_type": "类型",
}

ARRAYS = {"chinese_week_string_array": ["日", "一", "二", "三", "四", "五", "六"]}

DIMENS = {"alivc_common_font_16": 16, "large_margin": 16, "pie_chart_text1_size": 14,
          "pie_chart_text2_size": 12, "text_size_middle": 14, "text_size_xlarge": 18,
          "wb_error_item_height": 40, "xsmall_padding": 4}

COLORS = {
    "white": "#FFFFFF", "black": "#000000", "transparent": "#00000000", "red": "#E53935",
    "blue": "#2F6FE0", "gray": "#999999", "gray2": "#BBBBBB", "gray_dark": "#666666",
    "orange": "#FF8C1A", "pink": "#F06292", "pinkred": "#E91E63", "light_green": "#8BC34A",
    "color_green": "#2E9D4A", "color_4b7bff": "#4B7BFF", "colorAccent": "#3F7CF6",
    "app_theme_color": "#3F7CF6", "apptheme": "#3F7CF6", "alivc_common_font_white_alpha_50": "#80FFFFFF",
    "mask_color1": "#80000000", "background": "#F5F5F5", "line": "#E5E5E5", "line2": "#EEEEEE",
    "xian": "#E5E5E5", "select_text_color": "#3F7CF6", "no_select_text_color": "#666666",
    "attendance_normal": "#2E9D4A", "attendance_late": "#FF8C1A", "attendance_early": "#F5A623",
    "attendance_absent": "#E53935", "attendance_lack": "#D0021B", "attendance_leave": "#4A90E2",
    "attendance_business_trip": "#7B61FF", "attendance_waiqin": "#00A8A8",
    "attendance_card": "#8E6C3A", "attendance_off": "#9E9E9E", "attendance_rest": "#B0B0B0",
    "attendance_lieu_rest": "#8D9DB0", "door_on_rent": "#2E9D4A", "door_on_sale": "#E5533D",
    "door_rent_sale": "#7B61FF", "door_checked": "#3F7CF6", "timepicker_dialog_bg": "#FFFFFF",
    "timepicker_toolbar_bg": "#F5F5F5", "guoqi": "#999999", "jjguoqi": "#FF8C1A",
    "weishenhe": "#FF8C1A", "yishenhe": "#2E9D4A", "wait_apply": "#FF8C1A",
}


PALETTE = ["#E5533D", "#2F6FE0", "#2E9D4A", "#FF8C1A", "#7B61FF", "#00A8A8", "#D81B60",
           "#8E6C3A", "#546E7A", "#B59A00", "#5C6BC0", "#43A047", "#F06292", "#0288D1"]
SERIES = re.compile(r"^(track_|fenxi|wbh|lp_|trail_|dhzjcolor)")


def colour_of(name, group=()):
    if name in COLORS:
        return COLORS[name]
    sm = SERIES.match(name)
    if sm:
        members = sorted(n for n in group if n.startswith(sm.group(1)))
        return PALETTE[members.index(name) % len(PALETTE)] if name in members else PALETTE[0]
    n = name.lower()
    words = [("white", "#FFFFFF"), ("black", "#222222"), ("transparent", "#00000000"),
             ("blue", "#2F6FE0"), ("green", "#2E9D4A"), ("red", "#E53935"), ("orange", "#FF8C1A"),
             ("yellow", "#F5B800"), ("pink", "#F06292"), ("gray", "#999999"), ("grey", "#999999"),
             ("hint", "#AAAAAA"), ("mask", "#80000000"), ("hui_", "#999999"), ("lv_", "#2E9D4A")]
    for w, c in words:
        if w in n:
            return c
    if re.match(r"(bg|background|txtbg|textbackground|app_base_background|wb_bg|bgcolor|color_bg)", n):
        return "#F5F5F5"
    return "#333333"


ANIMS = {
    "dd_menu_in": '<translate %s android:duration="300" android:fromYDelta="-100%%" android:toYDelta="0"/>',
    "dd_menu_out": '<translate %s android:duration="300" android:fromYDelta="0" android:toYDelta="-100%%"/>',
    "dd_mask_in": '<alpha %s android:duration="300" android:fromAlpha="0" android:toAlpha="1"/>',
    "dd_mask_out": '<alpha %s android:duration="300" android:fromAlpha="1" android:toAlpha="0"/>',
    "no_anim": '<alpha %s android:duration="0" android:fromAlpha="1" android:toAlpha="1"/>',
    "refresh": '<rotate %s android:duration="1000" android:fromDegrees="0" android:toDegrees="360" android:pivotX="50%%" android:pivotY="50%%" android:repeatCount="-1"/>',
}

DIALOG_PARENT = "Theme.AppCompat.Light.Dialog"


def style_xml(name, anims):
    fade = ("dd_mask_in", "dd_mask_out")
    top = ("dd_menu_in", "dd_menu_out")
    low = name.lower()
    if low.startswith("calendar"):
        colour = {"calendar_other_day_text": "#BBBBBB", "calendar_day_text_decorate": "#3F7CF6"}.get(name, "#333333")
        return ('<style name="%s"><item name="android:textSize">14sp</item>'
                '<item name="android:textColor">%s</item></style>' % (name, colour))
    if "anim" in low:
        a = top if "top" in low else fade
        return ('<style name="%s"><item name="android:windowEnterAnimation">@anim/%s</item>'
                '<item name="android:windowExitAnimation">@anim/%s</item></style>' % (name, a[0], a[1]))
    if "dialog" in low:
        extra = ""
        if name in ("loading_dialog", "mask_dialog", "dialog", "AnnouncementDialog"):
            extra = '<item name="android:windowBackground">@android:color/transparent</item>'
        if extra:
            return '<style name="%s" parent="%s">%s</style>' % (name, DIALOG_PARENT, extra)
        return '<style name="%s" parent="%s"/>' % (name, DIALOG_PARENT)
    return '<style name="%s"><item name="android:textColor">#333333</item></style>' % name


# ---------------------------------------------------------------- layouts

def xml_view(tag, idname, children=(), root=False, extra=""):
    a = []
    if root:
        a.append(ANDROID_NS)
    if idname:
        a.append('android:id="@+id/%s"' % idname)
    size = "match_parent" if root else "wrap_content"
    a.append('android:layout_width="%s" android:layout_height="%s"' % (size, size))
    if extra:
        a.append(extra)
    head = "<%s %s" % (tag, " ".join(a))
    if not children:
        return head + "/>"
    return head + ">" + "".join(children) + "</%s>" % tag


def tag_for(full):
    if full.startswith(SIMPLE_PKGS) and full.count(".") == 2:
        return simple(full)
    return full


class Gen:
    def __init__(self, repo):
        self.repo = repo
        self.res = os.path.join(repo, "src/main/res")
        self.notes = []
        self.xml_drawables, self.gif_drawables = [], []

    # ------------------------------------------------------------ scanning
    def scan(self):
        self.files = scan.read_sources(self.repo)
        self.uses, self.other_r = scan.collect_uses(self.files)
        self.classes = {}
        self.ext = {}
        self.imported = {}
        for t in self.files.values():
            for m in re.finditer(r'^\s*import\s+([\w.]+)\.([A-Z]\w*)\s*;?\s*$', t, re.M):
                d = self.imported.setdefault(m.group(2), {})
                full = m.group(1) + "." + m.group(2)
                d[full] = d.get(full, 0) + 1
        for p, t in self.files.items():
            pm = lookups.PACKAGE.search(t)
            pkg = pm.group(1) if pm else ""
            for m in re.finditer(r'(?<![.\w])(?:class|interface|object)\s+(\w+)(?:<[^>{]*>)?'
                                 r'(?:\s*\([^){]*\))?\s*(?:extends\s+([\w.]+)|:\s*([\w.]+))?', t):
                self.classes.setdefault(m.group(1), set()).add(pkg + "." + m.group(1) if pkg else m.group(1))
                sup = m.group(2) or m.group(3)
                if sup:
                    self.ext.setdefault(m.group(1), simple(sup))
        # view types that the app's own view-holder helpers need: setX(int viewId, ...) { (T) getView(viewId) }
        for p, t in self.files.items():
            if "getView(viewId)" not in t and "getView<" not in t:
                continue
            for m in re.finditer(r'(?:public\s+\w+\s+|fun\s+)(\w+)\s*\(([^)]*\bviewId\b[^)]*)\)[^{;]*\{', t):
                body = binding.block(t, m.end() - 1)
                tm = (re.search(r'\(\s*([A-Z]\w*)\s*\)\s*getView\s*\(\s*viewId', body)
                      or re.search(r'\b([A-Z]\w*)\s+\w+\s*=\s*(?:\(\s*[A-Z]\w*\s*\)\s*)?getView\s*\(\s*viewId', body)
                      or re.search(r'getView\s*<\s*([A-Z]\w*)\s*>\s*\(\s*viewId', body))
                if tm and m.group(1) not in lookups.HELPER_TYPES:
                    lookups.HELPER_TYPES[m.group(1)] = tm.group(1)
        # views whose code casts their layout params to FrameLayout.LayoutParams must sit in a FrameLayout
        self.frame_kids = {m.group(1) for t in self.files.values()
                           for m in re.finditer(r'\(\s*FrameLayout\.LayoutParams\s*\)\s*(\w+)\.getLayoutParams\(\)', t)}
        # a view that BottomSheetBehavior.from(...) takes must be a child of a CoordinatorLayout
        self.sheet_kids = {m.group(1) for t in self.files.values()
                           for m in re.finditer(r'BottomSheetBehavior\s*\.\s*from\s*\(\s*(?:\w+\s*[!?]*\s*\.\s*)*(\w+)\s*\)', t)}
        self.bindings = {}
        for p, t in self.files.items():
            if "/com/melmerio/agent/databinding/" in p and p.endswith("Binding.java"):
                b = binding.parse(t)
                if b and b["layout"]:
                    self.bindings[b["cls"]] = b

    def resolve(self, t, imports, pkg=""):
        """Full class name of simple name t as seen from a file."""
        if not t:
            return "android.view.View"
        t = t.replace("?", "")
        if "." in t and t[0].islower():
            return t
        if t in imports:
            return imports[t]
        fulls = self.classes.get(t)
        if fulls:
            same = [f for f in fulls if f.rsplit(".", 1)[0] == pkg]
            return sorted(same or fulls)[0]
        if t in self.imported and t not in PARENT:
            d = self.imported[t]
            return max(sorted(d), key=lambda k: d[k])
        if t in self.imported and not any(k.startswith("android.") for k in self.imported[t]):
            d = self.imported[t]
            return max(sorted(d), key=lambda k: d[k])
        if t in VIEW_PKG:
            return "android.view." + t
        if t == "WebView":
            return "android.webkit.WebView"
        return "android.widget." + t

    # ------------------------------------------------------------ layouts
    def build_layouts(self):
        used_ids = set(self.uses.get("id", {}))
        self.layouts = {}
        self.phantom_bindings()
        by_cls = self.bindings
        for cls, b in sorted(by_cls.items()):
            lay = b["layout"]
            kids = []
            for idn, t, inc in b["children"]:
                if inc:
                    ib = by_cls.get(inc)
                    kids.append(dict(id=idn, include=ib["layout"] if ib else None))
                else:
                    kids.append(dict(id=idn, full=t if "." in t else self.resolve(t, b["imports"], "com.melmerio.agent.databinding")))
            root_id = None
            if b["root_id_field"]:
                f = b["root_id_field"]
                cands = sorted(i for i in used_ids if binding.camel(i) == f.rstrip("_"))
                root_id = cands[0] if cands else f
            self.layouts[lay] = dict(root=b["root"] if "." in b["root"] else self.resolve(b["root"], b["imports"]), root_id=root_id,
                                     merge=b["merge"], kids=kids, binding=cls)
        # layouts with no binding class
        for lay in sorted(self.uses.get("layout", {})):
            if lay not in self.layouts:
                self.layouts[lay] = dict(root="android.widget.LinearLayout", root_id=None, merge=False,
                                         kids=[], binding=None)
        self.add_code_lookups()
        self.add_base_title_views()

    def phantom_bindings(self):
        """Binding classes the code uses that the tree lacks: a layout from the fields the code reads."""
        imported = set()
        for p, t in self.files.items():
            imported |= set(re.findall(r'import\s+com\.melmerio\.agent\.databinding\.(\w+Binding)\b', t))
            if "/com/melmerio/agent/databinding/" in p:
                imported |= set(re.findall(r'\b([A-Z]\w*Binding)\b', t))
        missing = sorted(imported - set(self.bindings) - {"ViewBinding", "ViewDataBinding"})
        used_ids = set(self.uses.get("id", {}))
        ftypes = {}
        for b in self.bindings.values():
            for idn, t, inc in b["children"]:
                if idn is None:
                    continue
                key = ("inc", inc) if inc else ("view", self.resolve(t, b["imports"]))
                d = ftypes.setdefault(binding.camel(idn), {})
                d[key] = d.get(key, 0) + 1
        self.phantoms = {}
        for cls in missing:
            # variables of this type, and fields of other bindings of this type
            scoped = []
            for p, t in self.files.items():
                if cls not in t:
                    continue
                for m in re.finditer(r'(?:\b(\w+)\s*:\s*' + cls + r'\b|\b(\w+)\s*=\s*' + cls + r'\s*\.|\b' + cls + r'\s+(\w+)\s*[;=),])', t):
                    v = m.group(1) or m.group(2) or m.group(3)
                    if "/databinding/" in p:
                        scoped.append((None, r'\.\s*' + re.escape(v) + r'\b'))
                    else:
                        scoped.append((p, r'\b' + re.escape(v)))
            access = {}
            for scope, pat in sorted(set(scoped), key=lambda x: (x[0] or "", x[1])):
                rx = re.compile(pat + r'\s*[!?]*\.\s*(\w+)(?:\s*[!?]*\.\s*(\w+))?')
                rx_into = re.compile(r'\.into\(\s*' + pat + r'\s*[!?]*\.\s*(\w+)')
                for p, t in self.files.items():
                    if "/databinding/" in p or (scope and p != scope):
                        continue
                    for m in rx.finditer(t):
                        x, nxt = m.group(1), m.group(2)
                        if x in ("root", "getRoot", "inflate", "bind"):
                            continue
                        access.setdefault(x, set()).add(nxt or "")
                    for m in rx_into.finditer(t):
                        access.setdefault(m.group(1), set()).add("setImageDrawable")
            children = []
            for x, nexts in sorted(access.items()):
                cands = sorted(i for i in used_ids if binding.camel(i) == x)
                idn = x if x in used_ids else (cands[0] if cands else re.sub(r'([a-z0-9])([A-Z])', r'\1_\2', x).lower())
                known = ftypes.get(x)
                if known:
                    key = max(known, key=lambda k: known[k])
                    if key[0] == "inc":
                        children.append((idn, None, key[1]))
                    else:
                        children.append((idn, key[1], None))
                    continue
                t = "android.view.View"
                if nexts & {"text", "setText", "hint", "setHint", "setTextColor", "textSize", "append", "getText", "setTextSize"}:
                    t = "android.widget.TextView"
                if nexts & {"setImageResource", "setImageBitmap", "setImageDrawable"}:
                    t = "android.widget.ImageView"
                if nexts & {"layoutManager", "setLayoutManager"}:
                    t = "androidx.recyclerview.widget.RecyclerView"
                if nexts & {"isChecked", "setChecked", "setOnCheckedChangeListener"}:
                    t = "android.widget.CheckBox"
                children.append((idn, t, None))
            lay = re.sub(r'([a-z0-9])([A-Z])', r'\1_\2', cls[:-len("Binding")]).lower()
            self.phantoms[cls] = lay
            self.bindings[cls] = dict(cls=cls, layout=lay, merge=False, root="android.widget.LinearLayout",
                                      root_id_field=None, imports={}, children=children, fields={}, phantom=True)

    def closure_ids(self, lay, seen=None):
        seen = seen or set()
        if lay in seen or lay not in self.layouts:
            return set()
        seen.add(lay)
        L = self.layouts[lay]
        ids = {L["root_id"]} if L["root_id"] else set()
        for k in L["kids"]:
            if k.get("id"):
                ids.add(k["id"])
            if k.get("include"):
                ids |= self.closure_ids(k["include"], seen)
        return ids

    def add_code_lookups(self):
        # adapters given their item layout by a constructor call elsewhere: new XAdapter(R.layout.x
        adapter_layouts = {}
        for p, t in self.files.items():
            for m in re.finditer(r'(?:new\s+|[^\w.])([A-Z]\w*)\s*\(\s*R\.layout\.(\w+)', t):
                adapter_layouts.setdefault(m.group(1), m.group(2))
            for cm in re.finditer(r'(?<![.\w])class\s+(\w+)', t):
                sm = re.compile(r'\bsuper\s*\(\s*R\.layout\.(\w+)').search(t, cm.end())
                if sm:
                    nxt = re.compile(r'(?<![.\w])class\s+\w+').search(t, cm.end())
                    if nxt is None or nxt.start() > sm.start():
                        adapter_layouts.setdefault(cm.group(1), sm.group(1))
        found = {}
        self.why = {}
        for p, t in sorted(self.files.items()):
            if "/com/melmerio/agent/databinding/" in p or p.endswith("coil/base/R.java"):
                continue
            if "R.id." not in t:
                continue
            f = lookups.scan_file(p, t, lookups.mask_strings(t))
            for lays, idn, typ, lk in lookups.attribute(f, adapter_layouts):
                lays = [l for l in lays if l in self.layouts]
                if not lays:
                    continue
                if any(idn in self.closure_ids(l) for l in lays):
                    continue
                lay = lays[0]
                # a binding class lists the views with an id in its layout, but not those inside an
                # <include> without an id (a screen's title bar): the code's own lookups add them
                if typ and typ.startswith("?"):
                    typ = None
                full = self.resolve(typ, f["imports"], f["package"]) if typ else None
                found.setdefault(lay, {}).setdefault(idn, []).append(full)
                self.why.setdefault((lay, idn), []).append("%s:%d %s" % (p, t.count("\n", 0, lk["pos"]) + 1, lk["kind"]))
        self.code_added = {}
        for lay, ids in sorted(found.items()):
            have = self.closure_ids(lay)
            L = self.layouts[lay]
            for idn, fulls in sorted(ids.items()):
                if idn in have:
                    continue
                simples = [simple(x) if x else None for x in fulls]
                t = pick_type(simples, self.ext)
                full = next((x for x in fulls if x and simple(x) == t), None) or self.resolve(t, {}, "")
                if full.endswith("Binding"):
                    full = "android.view.View"
                L["kids"].append(dict(id=idn, full=full))
                self.code_added.setdefault(lay, []).append(idn)

    def add_base_title_views(self):
        # BaseActivity/BaseActivity1 inject title, back, right, left and message from every layout that a
        # subclass sets by setContentView(int): a layout gets those its screen uses
        types = {'title': 'android.widget.TextView', 'right': 'android.widget.TextView', 'left': 'android.widget.TextView',
                 'back': 'android.widget.ImageView', 'message': 'android.widget.ImageView'}
        sup = {}
        for p, t in self.files.items():
            for m in re.finditer(r'(?<![.\w])class\s+(\w+)[^{]*?(?:extends|:)\s*(\w+)', t):
                sup[m.group(1)] = m.group(2)
        def base(c, n=0):
            return c in ('BaseActivity', 'BaseActivity1') or (n < 10 and c in sup and base(sup[c], n + 1))
        for p, t in sorted(self.files.items()):
            m = re.search(r'(?<![.\w])class\s+(\w+)', t)
            if not m or not base(m.group(1)) or m.group(1) in ('BaseActivity', 'BaseActivity1'):
                continue
            used = set(re.findall(r'(?<![\w.])(title|back|right|left|message)\s*(?:!!|\?)?\.', t))
            for lay in re.findall(r'(?<![\w.])setContentView\s*\(\s*R\.layout\.(\w+)', t):
                L = self.layouts.get(lay)
                if not L:
                    continue
                have = self.closure_ids(lay)
                for idn in sorted(used - have):
                    L["kids"].append(dict(id=idn, full=types[idn]))

    def is_one_child(self, full):
        s = simple(full)
        return any(s == c or s.endswith(c) for c in ONE_CHILD) or s.endswith("SwipeRefreshLayout")

    def kid_xml(self, k):
        if k.get("include"):
            a = '<include layout="@layout/%s"' % k["include"]
            if k.get("id"):
                a += ' android:id="@+id/%s"' % k["id"]
            return a + ' android:layout_width="wrap_content" android:layout_height="wrap_content"/>'
        full = k["full"]
        extra = ""
        if simple(full) == "ViewStub":
            extra = 'android:layout="@layout/%s"' % self.stub_layout
        return xml_view(tag_for(full), k["id"], extra=extra)

    def layout_xml(self, name, L):
        kids = [self.kid_xml(k) for k in L["kids"]]
        if simple(L["root"] or "") != "FrameLayout":
            kids = [xml_view("FrameLayout", None, [x]) if k.get("id") in self.frame_kids else x
                    for k, x in zip(L["kids"], kids)]
        kids = [xml_view("androidx.coordinatorlayout.widget.CoordinatorLayout", None, [x]) if k.get("id") in self.sheet_kids else x
                for k, x in zip(L["kids"], kids)]
        if L["merge"]:
            return '<merge %s>%s</merge>' % (ANDROID_NS, "".join(kids)) if kids else '<merge %s/>' % ANDROID_NS
        root = L["root"]
        rs = simple(root)
        extra = ""
        if kids and self.is_one_child(root):
            kids = [xml_view("LinearLayout", None, kids, extra='android:orientation="vertical"')]
            kids[0] = kids[0].replace('android:layout_width="wrap_content"', 'android:layout_width="match_parent"', 1)
        elif kids and rs == "SwipeLayout":
            bottom = [self.kid_xml(k).replace("/>", ' android:layout_gravity="right"/>', 1)
                      for k in L["kids"] if k.get("id") and "bottom" in k["id"]]
            rest = [self.kid_xml(k) for k in L["kids"] if not (k.get("id") and "bottom" in k["id"])]
            kids = bottom + [xml_view("LinearLayout", None, rest, extra='android:orientation="vertical"')]
        if rs in ("LinearLayout", "RadioGroup"):
            extra = 'android:orientation="vertical"'
        return xml_view(tag_for(root), L["root_id"], kids, root=True, extra=extra)

    # ------------------------------------------------------------ writing
    def write(self, rel, text, binary=False):
        p = os.path.join(self.res, rel)
        os.makedirs(os.path.dirname(p), exist_ok=True)
        with open(p, "wb" if binary else "w", encoding=None if binary else "utf-8") as f:
            f.write(text)

    def generate(self):
        if os.path.isdir(self.res):
            for sub in os.listdir(self.res):
                if sub != 'xml':  # res/xml is written by hand
                    shutil.rmtree(os.path.join(self.res, sub))
        os.makedirs(self.res, exist_ok=True)
        u = self.uses
        self.stub_layout = sorted(self.layouts)[0]
        for name, L in sorted(self.layouts.items()):
            self.write("layout/%s.xml" % name, self.layout_xml(name, L) + "\n")
        # ids not created by a layout
        in_layouts = set()
        for L in self.layouts.values():
            if L["root_id"]:
                in_layouts.add(L["root_id"])
            for k in L["kids"]:
                if k.get("id"):
                    in_layouts.add(k["id"])
        ids = (set(u.get("id", {})) - in_layouts) | set(PUBLIC_IDS)
        self.write("values/ids.xml", "<resources>\n" + "".join(
            '<item type="id" name="%s"/>\n' % i for i in sorted(ids)) + "</resources>\n")
        self.all_ids = in_layouts | ids
        # strings
        out = []
        for n in sorted(u.get("string", {})):
            v = STRINGS.get(n)
            if v is None:
                v = n.replace("_", " ")
                self.notes.append("string %s: no known meaning, value is its name" % n)
            out.append('<string name="%s">%s</string>\n' % (n, xml_escape(v)))
        self.write("values/strings.xml", "<resources>\n" + "".join(out) + "</resources>\n")
        self.write("values/colors.xml", "<resources>\n" + "".join(
            '<color name="%s">%s</color>\n' % (n, colour_of(n, u.get("color", {}))) for n in sorted(u.get("color", {}))) + "</resources>\n")
        dims = []
        for n in sorted(u.get("dimen", {})):
            v = DIMENS.get(n)
            if v is None:
                m = re.search(r"(\d+)$", n)
                v = int(m.group(1)) if m else 8
            dims.append('<dimen name="%s">%ddp</dimen>\n' % (n, v))
        self.write("values/dimens.xml", "<resources>\n" + "".join(dims) + "</resources>\n")
        styles = [style_xml(n, ANIMS) + "\n" for n in sorted(u.get("style", {}))]
        styles.append('<style name="AppTheme" parent="Theme.AppCompat.Light.NoActionBar"/>\n')
        self.write("values/styles.xml", "<resources>\n" + "".join(styles) + "</resources>\n")
        arrs = []
        for n in sorted(u.get("array", {})):
            items = ARRAYS.get(n, [n])
            arrs.append('<string-array name="%s">%s</string-array>\n' % (n, "".join("<item>%s</item>" % xml_escape(i) for i in items)))
        if arrs:
            self.write("values/arrays.xml", "<resources>\n" + "".join(arrs) + "</resources>\n")
        # anims: the ones the code uses plus the ones the window-animation styles use
        anims = set(u.get("anim", {}))
        if any("anim" in s.lower() for s in u.get("style", {})):
            anims |= {"dd_mask_in", "dd_mask_out", "dd_menu_in", "dd_menu_out"}
        for n in sorted(anims):
            tpl = ANIMS.get(n) or ('<alpha %s android:duration="300" android:fromAlpha="%s" android:toAlpha="%s"/>'
                                   % ("%s", "1" if "out" in n else "0", "0" if "out" in n else "1"))
            self.write("anim/%s.xml" % n, tpl % ANDROID_NS + "\n")
        for n in sorted(u.get("raw", {})):
            self.write_raw(n)
        self.write_art()
        self.write("values/public.xml", "<resources>\n" + "".join(
            '<public type="id" name="%s" id="0x%08x"/>\n' % (n, v)
            for n, v in sorted(PUBLIC_IDS.items(), key=lambda x: x[1])) + "</resources>\n")

    def write_raw(self, n):
        usage = " ".join(t for t in self.files.values() if "R.raw." + n in t)
        if "Lottie" in usage or "lottie" in usage:
            self.write("raw/%s.json" % n, '{"v":"5.7.4","fr":30,"ip":0,"op":30,"w":48,"h":48,"layers":[]}\n')
        else:
            self.write("raw/%s.txt" % n, "\n")
            self.notes.append("raw %s: use not recognised, wrote an empty text file" % n)

    def write_art(self):
        u = self.uses
        anim_names = set()
        selector_names = set()
        gif_names = set()
        for p, t in self.files.items():
            for m in re.finditer(r'R\.drawable\.(\w+)', t):
                n = m.group(1)
                win = t[m.start():m.start() + 400]
                before = t[max(0, m.start() - 200):m.start()]
                if "AnimationDrawable" in win or "AnimationDrawable" in t[m.end():m.end() + 150]:
                    anim_names.add(n)
                if "asGif" in before[-120:]:
                    gif_names.add(n)
        for n in u.get("drawable", {}):
            if n.startswith("load_fanimation"):
                anim_names.add(n)
            if n.startswith("selector"):
                selector_names.add(n)
        mip = set(u.get("mipmap", {}))
        frames = ("@mipmap/loading1", "@drawable/loading")
        for n in sorted(u.get("drawable", {})):
            if n in anim_names:
                self.write("drawable/%s.xml" % n, '<animation-list %s>%s</animation-list>\n' % (
                    ANDROID_NS, "".join('<item android:drawable="%s" android:duration="150"/>' % f for f in frames)))
                self.xml_drawables.append(n)
            elif n in selector_names:
                on, off = ("@mipmap/checked1", "@mipmap/check_normal1") if n.endswith("2") else ("@mipmap/checked", "@mipmap/check_normal")
                self.write("drawable/%s.xml" % n, '<selector %s>'
                           '<item android:state_checked="true" android:drawable="%s"/><item android:drawable="%s"/></selector>\n'
                           % (ANDROID_NS, on, off))
                self.xml_drawables.append(n)
            elif n in gif_names:
                c = art_colour(n)
                p = os.path.join(self.res, "drawable", n + ".gif")
                os.makedirs(os.path.dirname(p), exist_ok=True)
                gif(p, c[:3])
                self.gif_drawables.append(n)
            else:
                p = os.path.join(self.res, "drawable", n + ".png")
                os.makedirs(os.path.dirname(p), exist_ok=True)
                png(p, art_colour(n))
        # names that the xml drawables point at must exist
        need_mip = {"loading1", "checked", "check_normal", "checked1", "check_normal1"} if (anim_names or selector_names) else set()
        for n in sorted(mip | (need_mip if self.xml_drawables else set())):
            p = os.path.join(self.res, "mipmap", n + ".png")
            os.makedirs(os.path.dirname(p), exist_ok=True)
            png(p, art_colour(n))
        if anim_names and "loading" not in u.get("drawable", {}):
            png(os.path.join(self.res, "drawable", "loading.png"), art_colour("loading"))
        for pkg, names in self.other_r.items():
            for typ, n in names:
                if typ == "drawable" and n not in u.get("drawable", {}):
                    png(os.path.join(self.res, "drawable", n + ".png"), art_colour(n))
                    self.notes.append("drawable %s is used through %s.R; placed in this res too" % (n, pkg))

    # ------------------------------------------------------------ check
    def check(self, appcompat_res=None, keep=None, libs=None):
        manifest = os.path.join(HERE, "AndroidManifest.xml")
        gen_dir = keep or "/tmp/rgen"
        if os.path.isdir(gen_dir):
            shutil.rmtree(gen_dir)
        os.makedirs(gen_dir)
        cmd = ["aapt", "package", "-f", "-m", "-J", gen_dir, "-S", self.res]
        stub = None
        if libs:
            order = ["material", "ui", "compose", "appcompat-resources", "appcompat", "core"]

            def rank(n):
                return next((i for i, w in enumerate(order) if w in n), -1)
            for n in sorted(sorted(os.listdir(libs)), key=rank):
                cmd += ["-S", os.path.join(libs, n)]
        elif appcompat_res:
            for d in appcompat_res:
                cmd += ["-S", d]
        else:
            # AppCompat is not at hand: stand-in parents so the styles compile
            stub = os.path.join("/tmp", "res-stub-parents")
            if os.path.isdir(stub):
                shutil.rmtree(stub)
            os.makedirs(os.path.join(stub, "values"))
            parents = sorted(set(re.findall(r'parent="([^"@]+)"', open(os.path.join(self.res, "values/styles.xml"), encoding="utf-8").read())))
            with open(os.path.join(stub, "values/stub.xml"), "w") as f:
                f.write("<resources>" + "".join('<style name="%s" parent=""/>' % p for p in parents) + "</resources>")
            cmd += ["-S", stub]
        cmd += ["-I", FRAMEWORK, "-M", manifest, "--auto-add-overlay", "--no-version-vectors"]
        r = subprocess.run(cmd, capture_output=True, text=True)
        if r.returncode != 0:
            print(r.stdout[-4000:], r.stderr[-8000:])
            print("aapt FAILED")
            return False
        rj = open(os.path.join(gen_dir, "com/melmerio/agent/R.java"), encoding="utf-8").read()
        have = {}
        for cm in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', rj, re.S):
            have[cm.group(1)] = dict(re.findall(r'public static final int (\w+)=(0x[0-9a-f]+);', cm.group(2)))
        missing = []
        for typ, names in sorted(self.uses.items()):
            for n in sorted(names):
                if n not in have.get(typ, {}):
                    missing.append("%s.%s" % (typ, n))
        for pkg, names in sorted(self.other_r.items()):
            for typ, n in sorted(names):
                if n not in have.get(typ, {}):
                    missing.append("%s.R.%s.%s" % (pkg, typ, n))
        bad_pins = []
        for n, v in PUBLIC_IDS.items():
            got = have.get("id", {}).get(n)
            if got is None or int(got, 16) != v:
                bad_pins.append("%s=%s (want 0x%08x)" % (n, got, v))
        self.have = have
        print("R.java:", ", ".join("%s %d" % (t, len(v)) for t, v in sorted(have.items())))
        if missing:
            print("MISSING (%d): %s" % (len(missing), " ".join(missing)))
        if bad_pins:
            print("PINS WRONG: " + " ".join(bad_pins))
        else:
            print("pins ok: " + " ".join("%s=0x%08x" % (n, v) for n, v in sorted(PUBLIC_IDS.items(), key=lambda x: x[1])))
        if stub:
            print("(styles compiled against stand-in parents; pass --appcompat-res DIR for the real ones)")
        return not missing and not bad_pins

    def report(self):
        u = self.uses
        print("names used: " + ", ".join("%s %d" % (t, len(v)) for t, v in sorted(u.items(), key=lambda x: -len(x[1]))))
        print("layouts: %d (%d from binding classes, %d without), code-looked-up views added: %d in %d layouts"
              % (len(self.layouts), len(self.bindings), len(self.layouts) - len(self.bindings),
                 sum(len(v) for v in self.code_added.values()), len(self.code_added)))
        for cls, lay in sorted(self.phantoms.items()):
            L = self.layouts[lay]
            print("binding class missing from the tree: %s -> layout %s with %s" % (cls, lay, " ".join(
                "%s:%s" % (k.get("id"), ("@layout/" + k["include"]) if k.get("include") else simple(k["full"])) for k in L["kids"])))
        empty = [n for n, L in self.layouts.items() if not L["binding"] and not L["kids"]]
        if empty:
            print("layouts without binding and no views found in code (%d): %s" % (len(empty), " ".join(sorted(empty))))
        print("xml drawables: %s; gif: %s" % (" ".join(self.xml_drawables), " ".join(self.gif_drawables)))
        for n in self.notes:
            print("note:", n)


def xml_escape(s):
    s = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
    s = s.replace("'", "\\'").replace('"', '\\"')
    if s.startswith("@") or s.startswith("?"):
        s = "\\" + s
    return s


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("--repo", default=os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__)))))
    ap.add_argument("--no-aapt", action="store_true")
    ap.add_argument("--appcompat-res", action="append", help="an AppCompat (and deps) res dir to compile the styles against")
    ap.add_argument("--rgen", default="/tmp/rgen", help="where aapt writes R.java")
    ap.add_argument("--libs", help="a folder of library res folders (e.g. target/aar-res) to compile against, as the full build does")
    a = ap.parse_args()
    g = Gen(a.repo)
    g.scan()
    g.build_layouts()
    g.generate()
    g.report()
    if not a.no_aapt:
        ok = g.check(a.appcompat_res, a.rgen, a.libs)
        sys.exit(0 if ok else 1)


if __name__ == "__main__":
    main()
