-- Dictionary rows of the proxy tests (ProxyTest): SCOTT's Java classes in the database, and one
-- of another owner's.
CREATE USER IF NOT EXISTS SCOTT PASSWORD 'tiger';
INSERT INTO ALL_OBJECTS (OWNER, OBJECT_NAME, OBJECT_TYPE) VALUES
  ('SCOTT', 'calc/Calc', 'JAVA CLASS'), ('SCOTT', 'calc/CalcService', 'JAVA CLASS'),
  ('SCOTT', 'calc/CalcService_Impl', 'JAVA CLASS'), ('SCOTT', 'calc/Tools', 'JAVA CLASS'),
  ('SYS', 'calc/ToolsBase', 'JAVA CLASS');
