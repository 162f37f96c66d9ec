#!/usr/bin/env python3
"""Reports, for the first-commit files still left out of the build (the pom's left-out list), how many compile
errors remain, by package. Run from the project folder:  python3 tools/progress.py"""
import collections, os, re, subprocess, sys, tempfile

os.chdir(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
pom = open('pom.xml').read()
block = re.search(r'<!-- left-out begin -->(.*?)<!-- left-out end -->', pom, re.S).group(1)
patterns = re.findall(r'<exclude>(.*?)</exclude>', block)
left = []
for p in patterns:
    rx = re.compile('^' + re.escape(p).replace(r'\?', '.') + '$')
    d = os.path.join('src/main/java', os.path.dirname(p))
    left += [os.path.join(d, f) for f in sorted(os.listdir(d)) if rx.match(os.path.join(os.path.dirname(p), f))]
if not left:
    print('Nothing is left out: the whole app is in the build.')
    sys.exit(0)
subprocess.run(['mvn', '-q', '-B', 'compile', 'dependency:build-classpath', '-Dmdep.outputFile=target/classpath.txt'],
               check=True)
cp = 'target/classes:' + open('target/classpath.txt').read().strip()
with tempfile.TemporaryDirectory() as out:
    r = subprocess.run(['javac', '-nowarn', '-proc:none', '-encoding', 'UTF-8', '-Xmaxerrs', '1000000', '-implicit:none',
                        '-d', out, '-cp', cp, '-sourcepath', 'src/main/java:stubs:target/generated-sources/r'] + left,
                       capture_output=True, text=True)
errors = collections.Counter()
files = collections.Counter()
for f in left:
    files[os.path.dirname(os.path.relpath(f, 'src/main/java')).replace('/', '.')] += 1
for m in re.finditer(r'^src/main/java/(\S+)/[^/\s]+\.java:\d+: error:', r.stderr, re.M):
    errors[m.group(1).replace('/', '.')] += 1
print('%-55s %6s %7s' % ('package (left out)', 'files', 'errors'))
for pkg in sorted(files):
    print('%-55s %6d %7d' % (pkg, files[pkg], errors[pkg]))
print('%-55s %6d %7d' % ('total', sum(files.values()), sum(errors.values())))
