"""Source scanning helpers for gen.py: read every .java/.kt file of the app, strip comments,
collect R.<type>.<name> uses."""
import os
import re

TYPES = ("id", "layout", "mipmap", "drawable", "color", "string", "style", "dimen", "anim",
         "raw", "array", "xml", "menu", "integer", "bool", "font", "animator", "attr",
         "styleable", "plurals", "interpolator", "transition", "navigation", "fraction")


def strip_comments(src):
    """Remove // and /* */ comments, keep string and char literals (Java and Kotlin)."""
    out = []
    i, n = 0, len(src)
    while i < n:
        c = src[i]
        if c == '/' and i + 1 < n and src[i + 1] == '/':
            j = src.find('\n', i)
            i = n if j < 0 else j
        elif c == '/' and i + 1 < n and src[i + 1] == '*':
            j = src.find('*/', i + 2)
            # keep line count
            seg = src[i:(n if j < 0 else j + 2)]
            out.append('\n' * seg.count('\n') or ' ')
            i = n if j < 0 else j + 2
        elif src.startswith('"""', i):
            j = src.find('"""', i + 3)
            j = n if j < 0 else j + 3
            while j < n and src[j] == '"':
                j += 1
            out.append(src[i:j])
            i = j
        elif c == '"' or c == "'":
            j = i + 1
            while j < n and src[j] != c and src[j] != '\n':
                j += 2 if src[j] == '\\' else 1
            out.append(src[i:j + 1])
            i = j + 1
        else:
            j = i
            while j < n and src[j] not in '/"\'':
                j += 1
            if j == i:
                j += 1
            out.append(src[i:j])
            i = j
    return ''.join(out)


def source_roots(repo):
    roots = []
    for r in ("src/main/java", "pending/src/main/java", "stubs"):
        p = os.path.join(repo, r)
        if os.path.isdir(p):
            roots.append(p)
    return roots


def read_sources(repo):
    """{relative path: comment-stripped text} for every .java/.kt under the source roots."""
    files = {}
    for root in source_roots(repo):
        for d, _, names in os.walk(root):
            for nm in names:
                if nm.endswith((".java", ".kt")):
                    p = os.path.join(d, nm)
                    with open(p, encoding="utf-8", errors="replace") as f:
                        files[os.path.relpath(p, repo)] = strip_comments(f.read())
    return files


R_USE = re.compile(r'(?<![\w$])((?:[A-Za-z_][\w]*\.)*)R\.(' + '|'.join(TYPES) + r')\.([A-Za-z_]\w*)')
R_IMPORT = re.compile(r'^\s*import\s+([\w.]+)\.R\s*;?\s*$', re.M)
PKG = re.compile(r'^\s*package\s+([\w.]+)', re.M)

APP = "com.melmerio.agent"
# library R classes whose names the libraries supply themselves
LIB_R = ("android", "com.google.android.material", "androidx", "coil")


def r_package(text):
    m = R_IMPORT.search(text)
    if m:
        return m.group(1)
    return None


def collect_uses(files):
    """{type: {name: count}} of app R names, plus {rpkg: set((type,name))} of other own R classes."""
    uses = {}
    other = {}
    for path, text in files.items():
        if path.endswith("coil/base/R.java"):
            continue
        imp = r_package(text)
        for m in R_USE.finditer(text):
            qual, typ, name = m.group(1).rstrip('.'), m.group(2), m.group(3)
            pkg = qual or imp or APP
            if qual and not imp and qual.split('.')[0] not in ('com', 'android', 'androidx', 'coil'):
                pkg = qual
            if pkg == APP:
                uses.setdefault(typ, {}).setdefault(name, 0)
                uses[typ][name] += 1
            elif pkg.startswith(LIB_R):
                continue
            else:
                other.setdefault(pkg, set()).add((typ, name))
    return uses, other
